// Stand-in for NeoForge 21.1 (FML): common setup; queued work runs after every listener has run.
package net.neoforged.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class FMLCommonSetupEvent extends Event implements IModBusEvent {
	private final List<Runnable> work = new ArrayList<>();
	private final CompletableFuture<Void> done = new CompletableFuture<>();

	public CompletableFuture<Void> enqueueWork(Runnable runnable) {
		this.work.add(runnable);
		return this.done;
	}

	public void runEnqueuedWork() {
		this.work.forEach(Runnable::run);
		this.done.complete(null);
	}
}
