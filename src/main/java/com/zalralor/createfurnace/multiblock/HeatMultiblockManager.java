/*
 * Turns the block positions of a furnace pattern into heat blast furnace blocks and later puts the
 * earlier blocks back. Activation reads the current state at every pattern position and places a
 * furnace block at each one: the controller at the controller position and casings elsewhere. It
 * then gives each part's block entity its own earlier state. Teardown takes two calls in a fixed
 * order. captureRestorePlan must run while the part block entities still exist, because it reads
 * the earlier states from them. It also shuts the controller down and empties it. restore then
 * writes those states back under the RESTORING flag. canPlaceFromItem is the check that goes with
 * placeFromItem.
 */
package com.zalralor.createfurnace.multiblock;

import com.zalralor.createfurnace.block.FurnaceType;
import com.zalralor.createfurnace.block.HeatBlastFurnaceBlock;
import com.zalralor.createfurnace.block.HeatBlastFurnacePart;
import com.zalralor.createfurnace.block.entity.HeatBlastFurnaceBlockEntity;
import com.zalralor.createfurnace.integration.CreateFurnaceHeatAdapter;
import com.zalralor.createfurnace.integration.CreateFurnaceHeatLevel;
import com.zalralor.createfurnace.registry.ModBlocks;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Containers;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;

public final class HeatMultiblockManager {
	// Set while the original blocks are being put back, so block removal hooks can skip re-entrant teardown.
	private static final ThreadLocal<Boolean> RESTORING = ThreadLocal.withInitial(() -> false);

	private HeatMultiblockManager() {
	}

	/**
	 * Performs no structure checks of its own; the pattern is activated as given, and whatever now
	 * stands at its positions is recorded as the state to restore.
	 */
	public static void activateValidated(ServerLevel level, HeatMultiblockPattern pattern) {
		activate(level, pattern);
	}

	public static List<BlockPos> getPartPositions(FurnaceType type, BlockPos controllerPos, Direction facing) {
		return HeatMultiblockPattern.positions(type, controllerPos, facing);
	}

	public static boolean isRestoring() {
		return RESTORING.get();
	}

	/**
	 * Returns null when changedPos holds no furnace block entity or its part has no controller, so
	 * callers must handle a missing plan.
	 */
	public static RestorePlan captureRestorePlan(Level level, BlockPos changedPos) {
		BlockEntity changedBlockEntity = level.getBlockEntity(changedPos);
		if (!(changedBlockEntity instanceof HeatBlastFurnaceBlockEntity changedPart)) {
			return null;
		}

		HeatBlastFurnaceBlockEntity controller = changedPart.getController();
		if (controller == null) {
			return null;
		}

		Map<BlockPos, BlockState> originals = new HashMap<>();
		// Positions are recomputed from the controller's type and facing, so the plan covers the
		// whole structure. A position whose furnace block entity is already gone is restored as
		// air rather than skipped.
		for (BlockPos partPos : controller.getFurnaceType().positions(controller.getBlockPos(), controller.getFacing())) {
			BlockEntity partBlockEntity = level.getBlockEntity(partPos);
			if (partBlockEntity instanceof HeatBlastFurnaceBlockEntity part) {
				originals.put(partPos, part.getOriginalState());
			} else {
				originals.put(partPos, Blocks.AIR.defaultBlockState());
			}
		}

		controller.forceOff();
		controller.disableAutomation();
		// Contents are dropped at the controller's position and then cleared, so the dropped
		// stacks are the only remaining copy of the inventory.
		Containers.dropContents(level, controller.getBlockPos(), controller);
		controller.clearContent();
		return new RestorePlan(originals);
	}

	public static void restore(Level level, RestorePlan restorePlan) {
		// The flag is per thread, and the finally block resets it even if a setBlock call throws,
		// so later removals are not mistaken for a restore.
		RESTORING.set(true);
		try {
			for (Map.Entry<BlockPos, BlockState> entry : restorePlan.originals().entrySet()) {
				// Entries come from a HashMap, so parts are written back in no fixed order.
				level.setBlock(entry.getKey(), entry.getValue(), Block.UPDATE_ALL);
			}
		} finally {
			RESTORING.set(false);
		}
	}

	/**
	 * Every position the item would occupy must pass all four checks, and the first failure
	 * rejects the whole placement. Without a player, an empty collision context is used.
	 */
	public static boolean canPlaceFromItem(BlockPlaceContext context, FurnaceType type, Direction facing) {
		Level level = context.getLevel();
		CollisionContext collisionContext = context.getPlayer() == null
				? CollisionContext.empty()
				: CollisionContext.of(context.getPlayer());

		for (BlockPos partPos : type.positions(context.getClickedPos(), facing)) {
			BlockState oldState = level.getBlockState(partPos);
			// Valid heights run from the minimum build height inclusive up to the maximum
			// exclusive.
			if (partPos.getY() < level.getMinBuildHeight() || partPos.getY() >= level.getMaxBuildHeight()) {
				return false;
			}
			if (!oldState.canBeReplaced(context)) {
				return false;
			}
			if (!level.getWorldBorder().isWithinBounds(partPos)) {
				return false;
			}

			// Builds the exact state each part would receive, with the clicked position as
			// controller, so the obstruction check uses that part's real shape.
			BlockState partState = blockFor(type).defaultBlockState()
					.setValue(HeatBlastFurnaceBlock.FACING, facing)
					.setValue(HeatBlastFurnaceBlock.PART, partPos.equals(context.getClickedPos())
							? HeatBlastFurnacePart.CONTROLLER
							: HeatBlastFurnacePart.CASING)
					.setValue(HeatBlastFurnaceBlock.HEAT_LEVEL, CreateFurnaceHeatAdapter.heatLevelFor(CreateFurnaceHeatLevel.NONE));
			if (!level.isUnobstructed(partState, partPos, collisionContext)) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Always returns true and does not call canPlaceFromItem itself, so callers must check first.
	 * The states it records here become what a later restore writes back.
	 */
	public static boolean placeFromItem(Level level, FurnaceType type, BlockPos controllerPos, Direction facing) {
		HeatMultiblockPattern pattern = new HeatMultiblockPattern(type, controllerPos, facing);
		Map<BlockPos, BlockState> originals = new HashMap<>();
		for (BlockPos partPos : pattern.positions()) {
			originals.put(partPos, level.getBlockState(partPos));
		}
		activate(level, pattern, originals);
		return true;
	}

	private static void activate(ServerLevel level, HeatMultiblockPattern pattern) {
		activate((Level) level, pattern);
	}

	private static void activate(Level level, HeatMultiblockPattern pattern) {
		Map<BlockPos, BlockState> originals = new HashMap<>();
		for (BlockPos partPos : pattern.positions()) {
			originals.put(partPos, level.getBlockState(partPos));
		}

		activate(level, pattern, originals);
	}

	/**
	 * All blocks are placed in one pass before any block entity is initialized in a second pass.
	 * As a result, every part already exists when initialize is called with the controller
	 * position.
	 */
	private static void activate(Level level, HeatMultiblockPattern pattern, Map<BlockPos, BlockState> originals) {
		Block block = blockFor(pattern.type());
		for (BlockPos partPos : pattern.positions()) {
			HeatBlastFurnacePart part = partPos.equals(pattern.controllerPos()) ? HeatBlastFurnacePart.CONTROLLER : HeatBlastFurnacePart.CASING;
			BlockState newState = block.defaultBlockState()
					.setValue(HeatBlastFurnaceBlock.FACING, pattern.facing())
					.setValue(HeatBlastFurnaceBlock.LIT, false)
					.setValue(HeatBlastFurnaceBlock.PART, part)
					.setValue(HeatBlastFurnaceBlock.HEAT_LEVEL, CreateFurnaceHeatAdapter.heatLevelFor(CreateFurnaceHeatLevel.NONE));
			level.setBlock(partPos, newState, Block.UPDATE_ALL);
		}

		for (BlockPos partPos : pattern.positions()) {
			BlockEntity blockEntity = level.getBlockEntity(partPos);
			if (blockEntity instanceof HeatBlastFurnaceBlockEntity heatBlastFurnace) {
				// The map is keyed by the same pattern positions, so each part stores its own
				// earlier state for captureRestorePlan to read back.
				heatBlastFurnace.initialize(partPos.equals(pattern.controllerPos()), pattern.controllerPos(), pattern.facing(), originals.get(partPos));
			}
		}

		// The automation capability is refreshed once, only after every part has been initialized.
		BlockEntity controllerBlockEntity = level.getBlockEntity(pattern.controllerPos());
		if (controllerBlockEntity instanceof HeatBlastFurnaceBlockEntity controller) {
			controller.refreshAutomationCapability();
		}
	}

	/**
	 * Any type other than SMALL gets the large furnace block.
	 */
	private static Block blockFor(FurnaceType type) {
		return type == FurnaceType.SMALL ? ModBlocks.SMALL_HEAT_BLAST_FURNACE.get() : ModBlocks.HEAT_BLAST_FURNACE.get();
	}

	/**
	 * Maps each structure position to the block state restore writes there.
	 */
	public record RestorePlan(Map<BlockPos, BlockState> originals) {
	}
}
