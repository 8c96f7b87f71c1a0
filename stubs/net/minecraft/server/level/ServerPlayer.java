// Stand-in for Minecraft 1.21.1: the server's player, who right-clicks blocks and opens menus.
package net.minecraft.server.level;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
	public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
	private int containerCounter;

	public ServerPlayer(Level level) {
		super(level);
	}

	// Makes the server menu, then does the client's part of the open-screen packet: its own menu from the
	// written buffer, and the screen registered for the menu type.
	public void openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraDataWriter) {
		this.containerCounter = this.containerCounter % 100 + 1;
		AbstractContainerMenu menu = provider.createMenu(this.containerCounter, this.getInventory(), this);
		if (menu == null) {
			return;
		}
		RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
		extraDataWriter.accept(buffer);
		// The previous menu is replaced without being closed, unlike Minecraft, which closes it
		// first.
		this.containerMenu = menu;
		MenuScreens.create(menu.getType(), Minecraft.getInstance(), this.containerCounter, this.getInventory(), provider.getDisplayName(), buffer.flip());
	}
}
