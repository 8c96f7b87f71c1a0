/*
 * Checks whether the blocks around a vanilla blast furnace form a small or a large heat furnace. A
 * small furnace needs one brick directly above. A large one needs every non-controller position of
 * the LARGE pattern, in the blast furnace's facing, to be a brick. Small is tried before large,
 * and the result holds either the matched pattern or a message key that explains the failure. A
 * block counts as a brick only if it is a full collision cube and is either tagged or has "brick"
 * in its registry path.
 */
package com.zalralor.createfurnace.multiblock;

import com.zalralor.createfurnace.block.FurnaceFacing;
import com.zalralor.createfurnace.block.FurnaceType;
import com.zalralor.createfurnace.registry.ModTags;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public final class HeatMultiblockValidator {
	private static final String STRUCTURE_INCOMPLETE = "message.create_furnace.structure_incomplete";
	private static final String BLAST_FURNACE_POSITION = "message.create_furnace.blast_furnace_position";
	private static final String ONLY_BRICKS = "message.create_furnace.only_bricks";

	private HeatMultiblockValidator() {
	}

	public static ValidationResult validate(Level level, BlockPos blastFurnacePos) {
		BlockState controllerState = level.getBlockState(blastFurnacePos);
		if (!controllerState.is(Blocks.BLAST_FURNACE)) {
			return ValidationResult.fail(BLAST_FURNACE_POSITION);
		}

		// When both shapes match, validateExactSmall fails, so the large furnace is chosen.
		ValidationResult small = validateExactSmall(level, blastFurnacePos, controllerState);
		if (small.success()) {
			return small;
		}

		ValidationResult large = validateLarge(level, blastFurnacePos, controllerState);
		if (large.success()) {
			return large;
		}

		// If the block above was present but not a brick, that message wins. Otherwise the large
		// check's reason is shown; for example, with air above, the large check's own first
		// failure is reported.
		return ONLY_BRICKS.equals(small.messageKey()) ? small : large;
	}

	private static ValidationResult validateLarge(Level level, BlockPos blastFurnacePos, BlockState controllerState) {
		// Only the facing stored on the blast furnace is tried; other directions are never
		// checked.
		return validateLargeDirection(level, blastFurnacePos, FurnaceFacing.fromBlockState(controllerState));
	}

	// A small structure only counts when the surrounding blocks do not already form a large one.
	private static ValidationResult validateExactSmall(Level level, BlockPos controllerPos, BlockState controllerState) {
		ValidationResult small = validateSmall(level, controllerPos, controllerState);
		if (!small.success()) {
			return small;
		}

		ValidationResult large = validateLarge(level, controllerPos, controllerState);
		// This failure message never reaches the player, because validate then runs the same large
		// check and returns its success.
		return large.success() ? ValidationResult.fail(STRUCTURE_INCOMPLETE) : small;
	}

	private static ValidationResult validateSmall(Level level, BlockPos controllerPos, BlockState controllerState) {
		BlockPos brickPos = controllerPos.above();
		BlockState brickState = level.getBlockState(brickPos);
		if (brickState.isAir()) {
			return ValidationResult.fail(STRUCTURE_INCOMPLETE);
		}
		if (!isAllowedBrick(level, brickPos, brickState)) {
			return ValidationResult.fail(ONLY_BRICKS);
		}

		Direction facing = FurnaceFacing.fromBlockState(controllerState);
		return ValidationResult.success(new HeatMultiblockPattern(FurnaceType.SMALL, controllerPos, facing));
	}

	private static ValidationResult validateLargeDirection(Level level, BlockPos controllerPos, Direction facing) {
		HeatMultiblockPattern pattern = new HeatMultiblockPattern(FurnaceType.LARGE, controllerPos, facing);
		boolean foundController = false;

		for (BlockPos partPos : pattern.positions()) {
			BlockState partState = level.getBlockState(partPos);
			// The controller position is exempt from the brick test. If the pattern never visits
			// it, foundController stays false and the result is BLAST_FURNACE_POSITION.
			if (partPos.equals(controllerPos)) {
				foundController = partState.is(Blocks.BLAST_FURNACE);
				continue;
			}

			// Positions are checked in pattern order and the first bad one decides the message, so
			// air ahead of a wrong block reports incomplete.
			if (partState.isAir()) {
				return ValidationResult.fail(STRUCTURE_INCOMPLETE);
			}
			if (!isAllowedBrick(level, partPos, partState)) {
				return ValidationResult.fail(ONLY_BRICKS);
			}
		}

		if (!foundController) {
			return ValidationResult.fail(BLAST_FURNACE_POSITION);
		}

		return ValidationResult.success(pattern);
	}

	private static boolean isAllowedBrick(Level level, BlockPos pos, BlockState state) {
		// The full-cube test comes first, so even a tagged block fails if its collision shape is
		// not a whole cube.
		if (!state.isCollisionShapeFullBlock(level, pos)) {
			return false;
		}

		if (state.is(ModTags.Blocks.HEAT_BLAST_FURNACE_BRICKS)) {
			return true;
		}

		// Fallback on the registry path alone, in any namespace; for example, a full block with
		// the path stone_bricks passes.
		return BuiltInRegistries.BLOCK.getKey(state.getBlock()).getPath().contains("brick");
	}
}
