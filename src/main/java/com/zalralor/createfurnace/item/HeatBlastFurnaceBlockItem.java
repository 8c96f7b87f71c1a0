/*
 * Block item for heat blast furnaces that hands both the placement check and the placement itself
 * to HeatMultiblockManager. It passes along the furnace type and the facing taken from the
 * computed block state.
 */
package com.zalralor.createfurnace.item;

import com.zalralor.createfurnace.block.FurnaceType;
import com.zalralor.createfurnace.block.HeatBlastFurnaceBlock;
import com.zalralor.createfurnace.multiblock.HeatMultiblockManager;

import net.minecraft.core.Direction;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class HeatBlastFurnaceBlockItem extends BlockItem {
    public HeatBlastFurnaceBlockItem(final Block block, final Item.Properties properties) {
        super(block, properties);
    }

    @Override
    protected boolean canPlace(final BlockPlaceContext context, final BlockState state) {
        // Placement needs both the usual survival check and the manager's check for this type and
        // facing to pass.
        return state.canSurvive(context.getLevel(), context.getClickedPos())
            && HeatMultiblockManager.canPlaceFromItem(context, this.getFurnaceType(), state.getValue(HeatBlastFurnaceBlock.FACING));
    }

    @Override
    protected boolean placeBlock(final BlockPlaceContext context, final BlockState state) {
        final Direction facing = state.getValue(HeatBlastFurnaceBlock.FACING);
        // The manager places the structure instead of the single block write BlockItem would do,
        // and its boolean becomes the placement result.
        return HeatMultiblockManager.placeFromItem(context.getLevel(), this.getFurnaceType(), context.getClickedPos(), facing);
    }

    private FurnaceType getFurnaceType() {
        // A block that is not a HeatBlastFurnaceBlock defaults to the large type.
        return this.getBlock() instanceof HeatBlastFurnaceBlock furnaceBlock ? furnaceBlock.getFurnaceType() : FurnaceType.LARGE;
    }
}
