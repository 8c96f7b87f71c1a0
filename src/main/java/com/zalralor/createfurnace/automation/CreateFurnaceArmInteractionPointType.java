/*
 * Lets Create's mechanical arm target a heat blast furnace. A point is offered only at the
 * controller part of the multiblock, and only while its block entity reports that automation is
 * available. The point it creates accepts deposits only.
 */
package com.zalralor.createfurnace.automation;

import com.zalralor.createfurnace.block.HeatBlastFurnaceBlock;
import com.zalralor.createfurnace.block.HeatBlastFurnacePart;
import com.zalralor.createfurnace.block.entity.HeatBlastFurnaceBlockEntity;
import com.simibubi.create.content.kinetics.mechanicalArm.AllArmInteractionPointTypes;
import com.simibubi.create.content.kinetics.mechanicalArm.ArmInteractionPoint;
import com.simibubi.create.content.kinetics.mechanicalArm.ArmInteractionPointType;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public final class CreateFurnaceArmInteractionPointType extends ArmInteractionPointType {

    @Override
    public boolean canCreatePoint(Level level, BlockPos pos, BlockState state) {
        // Blocks of another type, and the furnace's other parts, are turned away before any block
        // entity lookup.
        if (!(state.getBlock() instanceof HeatBlastFurnaceBlock)
                || state.getValue(HeatBlastFurnaceBlock.PART) != HeatBlastFurnacePart.CONTROLLER) {
            return false;
        }

        // If the block entity is missing or automation is off, no point is created, even at the
        // controller.
        BlockEntity blockEntity = level.getBlockEntity(pos);
        return blockEntity instanceof HeatBlastFurnaceBlockEntity furnace
                && furnace.isAutomationAvailable();
    }

    @Override
    public ArmInteractionPoint createPoint(Level level, BlockPos pos, BlockState state) {
        // Deposit-only means the arm can put items into the furnace but never take them out
        // through this point.
        return new AllArmInteractionPointTypes.DepositOnlyArmInteractionPoint(this, level, pos, state);
    }

    @Override
    public int getPriority() {
        // Create uses this rank to choose among point types that all claim the same block.
        return 1000;
    }
}
