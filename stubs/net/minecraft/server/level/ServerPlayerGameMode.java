// Stand-in for Minecraft 1.21.1.
package net.minecraft.server.level;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public class ServerPlayerGameMode {
	public ServerPlayerGameMode(ServerPlayer player) {
	}

	// The RightClickBlock event first, then the block with the item, the block alone, then the item.
	public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hitResult) {
		PlayerInteractEvent.RightClickBlock event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, hand, hitResult.getBlockPos()));
		if (event.isCanceled()) {
			return event.getCancellationResult();
		}
		// Unlike Minecraft, there is no check for spectators, item cooldowns, or a sneaking player
		// holding an item, who there skips the block and goes straight to the item.
		BlockState state = level.getBlockState(hitResult.getBlockPos());
		ItemInteractionResult itemResult = state.useItemOn(stack, level, player, hand, hitResult);
		if (itemResult.consumesAction()) {
			return itemResult.result();
		}
		if (itemResult == ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION && hand == InteractionHand.MAIN_HAND) {
			InteractionResult blockResult = state.useWithoutItem(level, player, hitResult);
			if (blockResult.consumesAction()) {
				return blockResult;
			}
		}
		return stack.isEmpty() ? InteractionResult.PASS : stack.getItem().useOn(new UseOnContext(player, hand, hitResult));
	}
}
