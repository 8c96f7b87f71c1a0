/*
 * Declares the mod's two furnace blocks in a deferred block register under the create_furnace
 * namespace, each built with the same properties copied from the vanilla blast furnace. Nothing is
 * created until the register is hooked to the mod event bus, after which get on either holder
 * returns its block.
 */
package com.zalralor.createfurnace.registry;

import com.zalralor.createfurnace.block.HeatBlastFurnaceBlock;
import com.zalralor.createfurnace.block.SmallHeatBlastFurnaceBlock;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBlocks {

    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("create_furnace");

    public static final DeferredBlock<HeatBlastFurnaceBlock> HEAT_BLAST_FURNACE = BLOCKS.register("heat_blast_furnace",
            () -> new HeatBlastFurnaceBlock(furnaceProperties()));
    public static final DeferredBlock<SmallHeatBlastFurnaceBlock> SMALL_HEAT_BLAST_FURNACE = BLOCKS.register("small_heat_blast_furnace",
            () -> new SmallHeatBlastFurnaceBlock(furnaceProperties()));

    /**
     * Holds only static registrations.
     */
    private ModBlocks() {
    }

    // Mined and lit like the blast furnace it is built from; its renderer draws it, so it hides nothing behind it.
    private static BlockBehaviour.Properties furnaceProperties() {
        return BlockBehaviour.Properties.ofFullCopy(Blocks.BLAST_FURNACE).noOcclusion();
    }
}
