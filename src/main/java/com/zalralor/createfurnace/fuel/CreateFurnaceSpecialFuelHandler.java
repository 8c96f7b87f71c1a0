/*
 * Classifies item stacks as furnace fuel by registry id and item tag. The creative blaze cake is
 * kept apart from the special fuels, and any other stack counts only if HeatFuelHandler gives it a
 * positive smelting burn time.
 */
package com.zalralor.createfurnace.fuel;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class CreateFurnaceSpecialFuelHandler {
    /**
     * 600 * 10 = 6000 ticks, which is five minutes at the standard 20 ticks per second.
     */
    public static final int SUPERHEATED_TICKS = 600 * 10;

    private static final ResourceLocation BLAZE_CAKE = ResourceLocation.fromNamespaceAndPath("create", "blaze_cake");
    private static final ResourceLocation CREATIVE_BLAZE_CAKE =
        ResourceLocation.fromNamespaceAndPath("create", "creative_blaze_cake");
    private static final TagKey<Item> SPECIAL_FUEL = TagKey.create(
        Registries.ITEM,
        ResourceLocation.fromNamespaceAndPath("create", "blaze_burner_fuel/special")
    );

    private CreateFurnaceSpecialFuelHandler() {
    }

    public static boolean isCreativeBlazeCake(final ItemStack stack) {
        return itemId(stack).equals(CREATIVE_BLAZE_CAKE);
    }

    /**
     * An empty stack is rejected before its id is looked up, and the creative cake is excluded
     * next, so it is never reported as special fuel even if it carries the tag.
     */
    public static boolean isSpecialFuel(final ItemStack stack) {
        return !stack.isEmpty()
            && !isCreativeBlazeCake(stack)
            && (itemId(stack).equals(BLAZE_CAKE) || stack.is(SPECIAL_FUEL));
    }

    /**
     * Checks run in order: creative cake, then special fuel, then burn time, so an ordinary coal
     * stack fails the first two and passes on its burn time.
     */
    public static boolean isValidFuel(final Level level, final ItemStack stack) {
        return isCreativeBlazeCake(stack) || isSpecialFuel(stack) || HeatFuelHandler.getBurnTime(level, stack) > 0;
    }

    private static ResourceLocation itemId(final ItemStack stack) {
        return BuiltInRegistries.ITEM.getKey(stack.getItem());
    }
}
