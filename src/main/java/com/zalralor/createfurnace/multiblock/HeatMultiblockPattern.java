/*
 * Describes a furnace placement by type, controller position and facing, and passes every position
 * lookup to FurnaceType, so the manager and the validator compute the same layout.
 */
package com.zalralor.createfurnace.multiblock;

import com.zalralor.createfurnace.block.FurnaceType;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public record HeatMultiblockPattern(FurnaceType type, BlockPos controllerPos, Direction facing) {
	public BlockPos centerPos() {
		return type.modelOrigin(controllerPos, facing);
	}

	/**
	 * Static forms for callers that have the three values but no pattern instance.
	 */
	public static List<BlockPos> positions(FurnaceType type, BlockPos controllerPos, Direction facing) {
		return type.positions(controllerPos, facing);
	}

	public static List<BlockPos> topContactPositions(FurnaceType type, BlockPos controllerPos, Direction facing) {
		return type.topContactPositions(controllerPos, facing);
	}

	public List<BlockPos> positions() {
		return type.positions(controllerPos, facing);
	}
}
