/*
 * Reuses all of HeatBlastFurnaceBlockEntity's behavior, only registering it under the small
 * furnace's block entity type so that variant gets its own entity.
 */
package com.zalralor.createfurnace.block.entity;

import com.zalralor.createfurnace.registry.ModBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class SmallHeatBlastFurnaceBlockEntity extends HeatBlastFurnaceBlockEntity {
    public SmallHeatBlastFurnaceBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntityTypes.SMALL_HEAT_BLAST_FURNACE.get(), pos, state);
    }
}
