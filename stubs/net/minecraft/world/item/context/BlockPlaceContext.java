// Stand-in for Minecraft 1.21.1: where a block item places: the clicked block if it can be replaced,
// else the block beside the clicked face.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

public class BlockPlaceContext extends UseOnContext {
	private final boolean replaceClicked;

	public BlockPlaceContext(UseOnContext context) {
		super(context.getPlayer(), context.hand, context.hitResult);
		// Minecraft replaces any replaceable clicked block, not just air.
		this.replaceClicked = context.getLevel().getBlockState(context.getClickedPos()).isAir();
	}

	@Override
	public BlockPos getClickedPos() {
		return this.replaceClicked ? super.getClickedPos() : super.getClickedPos().relative(this.getClickedFace());
	}
}
