/*
 * Connects heat blast furnaces to Create's boilers. The register method installs a heat callback
 * for both furnace blocks, and notifyHeatConsumers updates the blocks above a furnace so that
 * boilers read their temperature again. The callback goes from the queried part to its controller,
 * and only a heating controller yields heat. That heat is split across the furnace's top contact
 * positions, with -1 meaning no heat.
 */
package com.zalralor.createfurnace.integration;

import com.zalralor.createfurnace.CreateFurnace;
import com.zalralor.createfurnace.block.FurnaceType;
import com.zalralor.createfurnace.block.entity.HeatBlastFurnaceBlockEntity;
import com.zalralor.createfurnace.registry.ModBlocks;
import com.simibubi.create.api.boiler.BoilerHeater;
import com.simibubi.create.content.fluids.tank.FluidTankBlockEntity;
import com.simibubi.create.content.processing.burner.BlazeBurnerBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public final class CreateFurnaceHeatAdapter {
    /**
     * Heat that a superheated furnace gives; a furnace that is not superheated scales this by its
     * type's heat output.
     */
    private static final int MAX_BOILER_HEAT = 18;

    private static boolean registered;

    private CreateFurnaceHeatAdapter() {
    }

    public static void register() {
        if (registered) {
            return;
        }

        BoilerHeater.REGISTRY.register(ModBlocks.HEAT_BLAST_FURNACE.get(), CreateFurnaceHeatAdapter::getBoilerHeat);
        BoilerHeater.REGISTRY.register(ModBlocks.SMALL_HEAT_BLAST_FURNACE.get(), CreateFurnaceHeatAdapter::getBoilerHeat);
        registered = true;
        CreateFurnace.LOGGER.info("Registered Create Furnace heaters for Create boilers");
    }

    public static BlazeBurnerBlock.HeatLevel heatLevelFor(final CreateFurnaceHeatLevel heatLevel) {
        return heatLevel.createHeatLevel();
    }

    public static void notifyHeatConsumers(final Level level, final FurnaceType type, final BlockPos controllerPos, final Direction facing) {
        if (level.isClientSide) {
            return;
        }

        // Each contact position above the furnace gets a neighbour update and, if it holds a fluid
        // tank, an immediate boiler temperature check.
        for (final BlockPos contactPos : type.topContactPositions(controllerPos, facing)) {
            final BlockState contactState = level.getBlockState(contactPos);
            level.updateNeighborsAt(contactPos, contactState.getBlock());

            if (level.getBlockEntity(contactPos) instanceof FluidTankBlockEntity tank) {
                tank.updateBoilerTemperature();
            }
        }
    }

    private static float getBoilerHeat(final Level level, final BlockPos pos, final BlockState state) {
        // A block that is not a furnace part, or has no heating controller, gives -1.
        if (!(level.getBlockEntity(pos) instanceof HeatBlastFurnaceBlockEntity part)) {
            return -1.0F;
        }

        final HeatBlastFurnaceBlockEntity controller = part.getController();
        if (controller == null || !controller.isHeating()) {
            return -1.0F;
        }

        return getBoilerHeatForPart(controller, pos);
    }

    // Splits the furnace's total heat evenly across its top contact blocks; earlier sources take the remainder.
    private static float getBoilerHeatForPart(final HeatBlastFurnaceBlockEntity controller, final BlockPos pos) {
        final FurnaceType type = controller.getFurnaceType();
        // Example: a heatOutput of 0.5 gives round(18 * 0.5) = 9; the max stops a tiny output from
        // rounding down to 0.
        final int totalHeat = controller.isSuperheated() ? MAX_BOILER_HEAT : Math.max(1, Math.round(MAX_BOILER_HEAT * type.heatOutput()));
        // A small furnace feeds only the block directly above its controller, and that block gets
        // the whole heat.
        if (type == FurnaceType.SMALL) {
            return pos.equals(controller.getBlockPos().above()) ? totalHeat : -1.0F;
        }

        final int heatSourceCount = type.topContactPositions(controller.getBlockPos(), controller.getFacing()).size();
        // The queried pos must lie just below a contact position, and its place in the contact
        // list decides its share; a pos under no contact gives -1.
        final int sourceIndex = getTopHeatSourceIndex(type, controller.getBlockPos(), controller.getFacing(), pos);
        if (sourceIndex < 0) {
            return -1.0F;
        }

        // Example: 9 heat over 4 contacts gives a base of 2 and a remainder of 1, so index 0 gets
        // 3 and indices 1 to 3 get 2 each, which totals 9.
        final int baseHeat = totalHeat / heatSourceCount;
        final int extraHeatSources = totalHeat % heatSourceCount;
        final int heat = baseHeat + (sourceIndex < extraHeatSources ? 1 : 0);
        // When there are more contacts than heat, the later indices get 0 and report -1 instead.
        return heat > 0 ? heat : -1.0F;
    }

    /**
     * Walks the contacts in topContactPositions order, matching the block just below each one, so
     * indices line up with the count used for splitting.
     */
    private static int getTopHeatSourceIndex(final FurnaceType type, final BlockPos controllerPos, final Direction facing, final BlockPos pos) {
        int index = 0;
        for (final BlockPos contactPos : type.topContactPositions(controllerPos, facing)) {
            if (contactPos.below().equals(pos)) {
                return index;
            }
            index++;
        }
        return -1;
    }
}
