/*
 * Turns a main-hand right-click on a vanilla blast furnace into a multiblock activation. The
 * clicked block is checked first, then the surrounding structure is validated, and a valid pattern
 * is activated by the manager on the server. After that the click is cancelled with a success
 * result, so the block's usual interaction is skipped.
 */
package com.zalralor.createfurnace.event;

import com.zalralor.createfurnace.multiblock.HeatMultiblockManager;
import com.zalralor.createfurnace.multiblock.HeatMultiblockValidator;
import com.zalralor.createfurnace.multiblock.ValidationResult;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public final class HeatBlastFurnaceActivationHandler {
    private HeatBlastFurnaceActivationHandler() {
    }

    public static void onRightClickBlock(final PlayerInteractEvent.RightClickBlock event) {
        // Off-hand clicks return early so one click is handled once, not once per hand.
        if (event.getHand() != InteractionHand.MAIN_HAND) {
            return;
        }

        final Level level = event.getLevel();
        if (!level.getBlockState(event.getPos()).is(Blocks.BLAST_FURNACE)) {
            return;
        }

        final ValidationResult validation = HeatMultiblockValidator.validate(level, event.getPos());
        // A failed or empty validation leaves the event untouched, so the furnace keeps its normal
        // behaviour.
        if (!validation.success() || validation.pattern() == null) {
            return;
        }

        // Validation runs on both sides, but only a server level activates the structure, while
        // both sides cancel below so they agree.
        if (level instanceof ServerLevel serverLevel) {
            HeatMultiblockManager.activateValidated(serverLevel, validation.pattern());
        }

        event.setCancellationResult(InteractionResult.SUCCESS);
        event.setCanceled(true);
    }
}
