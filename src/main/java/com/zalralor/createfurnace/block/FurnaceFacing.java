/*
 * Resolves a block's horizontal facing, falling back to NORTH when the state has no FACING
 * property or holds a non-horizontal value, and turns a facing into the Y rotation applied to the
 * furnace model.
 */
package com.zalralor.createfurnace.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;

public final class FurnaceFacing {
    private FurnaceFacing() {
    }

    public static Direction fromBlockState(BlockState state) {
        if (state.hasProperty(HorizontalDirectionalBlock.FACING)) {
            Direction facing = state.getValue(HorizontalDirectionalBlock.FACING);
            if (facing.getAxis().isHorizontal()) {
                return facing;
            }
        }

        return Direction.NORTH;
    }

    /**
     * NORTH, and any value not matched below, gives 0; SOUTH is a half turn.
     */
    public static float modelYRotationDegrees(Direction facing) {
        return switch (facing) {
            case SOUTH -> 180.0F;
            case EAST -> 270.0F;
            case WEST -> 90.0F;
            default -> 0.0F;
        };
    }
}
