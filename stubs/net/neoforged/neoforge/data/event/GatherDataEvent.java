// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.data.event;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class GatherDataEvent extends Event implements IModBusEvent {
	private final DataGenerator generator;
	private final ExistingFileHelper existingFileHelper = new ExistingFileHelper();
	private final boolean includeClient;
	private final boolean includeServer;

	public GatherDataEvent(DataGenerator generator, boolean includeClient, boolean includeServer) {
		this.generator = generator;
		this.includeClient = includeClient;
		this.includeServer = includeServer;
	}

	public DataGenerator getGenerator() {
		return this.generator;
	}

	public ExistingFileHelper getExistingFileHelper() {
		return this.existingFileHelper;
	}

	public CompletableFuture<HolderLookup.Provider> getLookupProvider() {
		// This stub gives a new completed future over an empty lookup on each call, unlike
		// NeoForge, which returns the game's registry lookup.
		return CompletableFuture.completedFuture(new HolderLookup.Provider() {
		});
	}

	public boolean includeClient() {
		return this.includeClient;
	}

	public boolean includeServer() {
		return this.includeServer;
	}
}
