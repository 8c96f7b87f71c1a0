// Stand-in for NeoForge 21.1: the game's event bus (the real NeoForge bus library).
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.IModBusEvent;

public final class NeoForge {
	public static final IEventBus EVENT_BUS = BusBuilder.builder()
			.classChecker(eventType -> {
				if (IModBusEvent.class.isAssignableFrom(eventType)) {
					throw new IllegalArgumentException(eventType + " belongs on a mod bus");
				}
			})
			.build();

	private NeoForge() {
	}
}
