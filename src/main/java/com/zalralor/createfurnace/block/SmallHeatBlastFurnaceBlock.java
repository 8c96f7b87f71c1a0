/*
 * Two-block-tall variant of the furnace block. It passes SMALL to the shared constructor and swaps
 * in its own codec, block entity class and block entity type, leaving placement, interaction,
 * ticking and removal to the base class.
 */
package com.zalralor.createfurnace.block;

import com.zalralor.createfurnace.block.entity.SmallHeatBlastFurnaceBlockEntity;
import com.zalralor.createfurnace.registry.ModBlockEntityTypes;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class SmallHeatBlastFurnaceBlock extends HeatBlastFurnaceBlock {
    public static final MapCodec<SmallHeatBlastFurnaceBlock> CODEC = simpleCodec(SmallHeatBlastFurnaceBlock::new);

    public SmallHeatBlastFurnaceBlock(Properties properties) {
        super(properties, FurnaceType.SMALL);
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Override
    public @Nullable BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new SmallHeatBlastFurnaceBlockEntity(pos, state);
    }

    /**
     * The inherited getTicker compares the requested type with this value, so it decides which
     * entities get the server tick.
     */
    @Override
    protected BlockEntityType<? extends SmallHeatBlastFurnaceBlockEntity> getBlockEntityType() {
        return ModBlockEntityTypes.SMALL_HEAT_BLAST_FURNACE.get();
    }
}
