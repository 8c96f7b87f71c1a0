/*
 * Exposes item-handler capabilities for both furnace block entity types through one shared
 * provider. The handler returned depends on the side being queried, and no handler is returned
 * while automation is unavailable.
 */
package com.zalralor.createfurnace.automation;

import com.zalralor.createfurnace.block.entity.HeatBlastFurnaceBlockEntity;
import com.zalralor.createfurnace.registry.ModBlockEntityTypes;

import net.minecraft.core.Direction;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.items.IItemHandler;

public final class CreateFurnaceCapabilities {

    private CreateFurnaceCapabilities() {}

    public static void register(RegisterCapabilitiesEvent event) {
        // Both registrations use the same lambda, so the large and small furnaces behave the same
        // to pipes and funnels.
        event.registerBlockEntity(
                Capabilities.ItemHandler.BLOCK,
                ModBlockEntityTypes.HEAT_BLAST_FURNACE.get(),
                (blockEntity, side) -> getAutomationInventory(blockEntity, side));
        event.registerBlockEntity(
                Capabilities.ItemHandler.BLOCK,
                ModBlockEntityTypes.SMALL_HEAT_BLAST_FURNACE.get(),
                (blockEntity, side) -> getAutomationInventory(blockEntity, side));
    }

    private static IItemHandler getAutomationInventory(HeatBlastFurnaceBlockEntity furnace, Direction side) {
        if (!furnace.isAutomationAvailable()) {
            // Returning null exposes no capability at all, so automation sees nothing here rather
            // than an empty inventory.
            return null;
        }

        // Only the bottom face yields the output handler. Every other side, including a null side,
        // gets the main automation handler.
        return side == Direction.DOWN
                ? furnace.getOutputAutomationItemHandler()
                : furnace.getAutomationItemHandler();
    }
}
