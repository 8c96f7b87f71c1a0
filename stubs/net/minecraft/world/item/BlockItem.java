// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;

public class BlockItem extends Item {
	private final Block block;

	public BlockItem(Block block, Properties properties) {
		super(properties);
		this.block = block;
	}

	public Block getBlock() {
		return this.block;
	}

	@Override
	public InteractionResult useOn(UseOnContext context) {
		return this.place(new BlockPlaceContext(context));
	}

	public InteractionResult place(BlockPlaceContext context) {
		if (!context.getLevel().getBlockState(context.getClickedPos()).canBeReplaced(context)) {
			return InteractionResult.FAIL;
		}
		BlockState state = this.block.getStateForPlacement(context);
		if (state == null || !this.canPlace(context, state) || !this.placeBlock(context, state)) {
			return InteractionResult.FAIL;
		}
		// One item is always taken here; Minecraft leaves the stack alone for players with
		// infinite materials.
		context.getItemInHand().shrink(1);
		return InteractionResult.sidedSuccess(context.getLevel().isClientSide);
	}

	protected boolean canPlace(BlockPlaceContext context, BlockState state) {
		return state.canSurvive(context.getLevel(), context.getClickedPos())
				&& context.getLevel().isUnobstructed(state, context.getClickedPos(), CollisionContext.of(context.getPlayer()));
	}

	protected boolean placeBlock(BlockPlaceContext context, BlockState state) {
		return context.getLevel().setBlock(context.getClickedPos(), state, Block.UPDATE_ALL);
	}
}
