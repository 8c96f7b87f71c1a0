// Stand-in for Create 6.0.
package com.simibubi.create.content.kinetics.mechanicalArm;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public final class AllArmInteractionPointTypes {
	private AllArmInteractionPointTypes() {
	}

	// A point an arm only puts items into; the stand-in's arm only ever deposits.
	public static class DepositOnlyArmInteractionPoint extends ArmInteractionPoint {
		public DepositOnlyArmInteractionPoint(ArmInteractionPointType type, Level level, BlockPos pos, BlockState state) {
			super(type, level, pos, state);
		}
	}
}
