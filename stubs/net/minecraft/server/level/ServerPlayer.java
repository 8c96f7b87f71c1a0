// Stand-in for Minecraft 1.21.1: the server's player, who right-clicks blocks and opens menus.
package net.minecraft.server.level;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public class ServerPlayer extends Player {
	private int containerCounter;

	public ServerPlayer(Level level) {
		super(level);
	}

	// As Minecraft's game mode: the RightClickBlock event first, then the block with the item, the block alone, then the item.
	public InteractionResult useItemOn(ItemStack stack, InteractionHand hand, BlockHitResult hitResult) {
		PlayerInteractEvent.RightClickBlock event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(this, hand, hitResult.getBlockPos()));
		if (event.isCanceled()) {
			return event.getCancellationResult();
		}
		BlockState state = this.level().getBlockState(hitResult.getBlockPos());
		ItemInteractionResult itemResult = state.useItemOn(stack, this.level(), this, hand, hitResult);
		if (itemResult.consumesAction()) {
			return itemResult.result();
		}
		if (itemResult == ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION && hand == InteractionHand.MAIN_HAND) {
			InteractionResult blockResult = state.useWithoutItem(this.level(), this, hitResult);
			if (blockResult.consumesAction()) {
				return blockResult;
			}
		}
		return stack.isEmpty() ? InteractionResult.PASS : stack.getItem().useOn(new UseOnContext(this, hand, hitResult));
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
		this.containerMenu = menu;
		MenuScreens.create(menu.getType(), Minecraft.getInstance(), this.containerCounter, this.getInventory(), provider.getDisplayName(), buffer.flip());
	}
}
