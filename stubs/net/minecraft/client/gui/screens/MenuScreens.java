// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public final class MenuScreens {
	private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

	private MenuScreens() {
	}

	public static <M extends AbstractContainerMenu, U extends AbstractContainerScreen<?>> void register(
			MenuType<? extends M> menuType, ScreenConstructor<M, U> constructor) {
		// A second screen for the same menu type replaces the first here; Minecraft throws
		// instead.
		SCREENS.put(menuType, constructor);
	}

	@SuppressWarnings("unchecked")
	public static <T extends AbstractContainerMenu> void create(MenuType<T> menuType, Minecraft minecraft, int containerId,
			Inventory inventory, Component title, RegistryFriendlyByteBuf buffer) {
		ScreenConstructor<T, ?> constructor = (ScreenConstructor<T, ?>) SCREENS.get(menuType);
		// Minecraft logs a warning and opens nothing here, rather than throwing.
		if (constructor == null) {
			throw new IllegalStateException("No screen registered for menu type " + menuType);
		}
		minecraft.setScreen(constructor.create(menuType.create(containerId, inventory, buffer), inventory, title));
	}

	@FunctionalInterface
	public interface ScreenConstructor<T extends AbstractContainerMenu, U extends AbstractContainerScreen<?>> {
		U create(T menu, Inventory inventory, Component title);
	}
}
