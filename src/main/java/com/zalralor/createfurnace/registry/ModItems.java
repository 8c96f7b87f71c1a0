/*
 * Registers the placeable items for both heat blast furnace blocks. Each item wraps its block
 * through a lazy supplier, so the block must already be registered when the item registry fires.
 */
package com.zalralor.createfurnace.registry;

import com.zalralor.createfurnace.item.HeatBlastFurnaceBlockItem;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModItems {

    /**
     * createItems returns an item-specific register whose entries come back as DeferredItem
     * holders.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("create_furnace");

    // Both furnace blocks are placed through the custom HeatBlastFurnaceBlockItem.
    public static final DeferredItem<BlockItem> HEAT_BLAST_FURNACE = ITEMS.register("heat_blast_furnace",
            () -> new HeatBlastFurnaceBlockItem(
                    ModBlocks.HEAT_BLAST_FURNACE.get(), new Item.Properties()));
    /**
     * Uses default Item.Properties, so it gets no extra settings such as a changed stack size or
     * rarity.
     */
    public static final DeferredItem<BlockItem> SMALL_HEAT_BLAST_FURNACE = ITEMS.register("small_heat_blast_furnace",
            () -> new HeatBlastFurnaceBlockItem(
                    ModBlocks.SMALL_HEAT_BLAST_FURNACE.get(), new Item.Properties()));

    /**
     * Holds only static registry entries, so it is never instantiated.
     */
    private ModItems() {
    }
}
