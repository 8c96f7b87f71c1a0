/*
 * Registers the block entity types for the full-size and small heat blast furnaces. Each type
 * links a block entity constructor to the one block that may hold it.
 */
package com.zalralor.createfurnace.registry;

import com.zalralor.createfurnace.block.entity.HeatBlastFurnaceBlockEntity;
import com.zalralor.createfurnace.block.entity.SmallHeatBlastFurnaceBlockEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModBlockEntityTypes {

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES =
        DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "create_furnace");

    /**
     * The supplier calls ModBlocks.HEAT_BLAST_FURNACE.get(), which works only because block
     * registration runs before block entity type registration. The null passed to build means no
     * data fixer is attached.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<HeatBlastFurnaceBlockEntity>> HEAT_BLAST_FURNACE =
        BLOCK_ENTITY_TYPES.register("heat_blast_furnace",
            () -> BlockEntityType.Builder.of(HeatBlastFurnaceBlockEntity::new, ModBlocks.HEAT_BLAST_FURNACE.get()).build(null));

    /**
     * Follows the same pattern, but the builder's set of valid blocks holds only the small furnace
     * block.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<SmallHeatBlastFurnaceBlockEntity>> SMALL_HEAT_BLAST_FURNACE =
        BLOCK_ENTITY_TYPES.register("small_heat_blast_furnace",
            () -> BlockEntityType.Builder.of(SmallHeatBlastFurnaceBlockEntity::new, ModBlocks.SMALL_HEAT_BLAST_FURNACE.get()).build(null));

    /**
     * Holds only static registry entries, so it is never instantiated.
     */
    private ModBlockEntityTypes() {
    }
}
