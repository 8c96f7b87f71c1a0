/*
 * Reads a stack's burn time as smelting fuel, giving 0 for an empty stack and clamping any
 * negative value to 0, so callers can test for fuel with > 0.
 */
package com.zalralor.createfurnace.fuel;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

public final class HeatFuelHandler {
    private HeatFuelHandler() {
    }

    public static int getBurnTime(final Level level, final ItemStack stack) {
        if (stack.isEmpty()) {
            return 0;
        }

        return Math.max(0, stack.getBurnTime(RecipeType.SMELTING));
    }
}
