// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.world.level.block.entity.BlockEntity;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity> {
	BlockEntityRenderer<T> create(Context context);

	class Context {
		private final BlockRenderDispatcher blockRenderDispatcher;

		/**
		 * Takes only the block renderer, where Minecraft's Context also carries other renderers,
		 * models and the font.
		 */
		public Context(BlockRenderDispatcher blockRenderDispatcher) {
			this.blockRenderDispatcher = blockRenderDispatcher;
		}

		public BlockRenderDispatcher getBlockRenderDispatcher() {
			return this.blockRenderDispatcher;
		}
	}
}
