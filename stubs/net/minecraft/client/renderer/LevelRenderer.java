// Stand-in for Minecraft 1.21.1: packed light at a position: full sky light, and the block's own light.
package net.minecraft.client.renderer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;

public final class LevelRenderer {
	private LevelRenderer() {
	}

	public static int getLightColor(BlockGetter level, BlockPos pos) {
		return 15 << 20 | level.getBlockState(pos).getLightEmission() << 4;
	}
}
