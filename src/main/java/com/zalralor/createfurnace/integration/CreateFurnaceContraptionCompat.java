/*
 * Registers one shared movement behaviour for both heat blast furnace blocks in Create's movement
 * registry, so the blocks use it when they move as part of a contraption. The static flag turns
 * repeat calls to register into no-ops, so the blocks are never registered twice.
 */
package com.zalralor.createfurnace.integration;

import com.zalralor.createfurnace.CreateFurnace;
import com.zalralor.createfurnace.compat.create.HeatBlastFurnaceContraptionMovementBehaviour;
import com.zalralor.createfurnace.registry.ModBlocks;
import com.simibubi.create.api.behaviour.movement.MovementBehaviour;

public final class CreateFurnaceContraptionCompat {
    private static final MovementBehaviour FURNACE_MOVEMENT = new HeatBlastFurnaceContraptionMovementBehaviour();

    private static boolean registered;

    private CreateFurnaceContraptionCompat() {
    }

    public static void register() {
        if (registered) {
            return;
        }

        MovementBehaviour.REGISTRY.register(ModBlocks.HEAT_BLAST_FURNACE.get(), FURNACE_MOVEMENT);
        MovementBehaviour.REGISTRY.register(ModBlocks.SMALL_HEAT_BLAST_FURNACE.get(), FURNACE_MOVEMENT);
        registered = true;
        CreateFurnace.LOGGER.info("Registered Create Furnace contraption movement renderers");
    }
}
