// Stand-in for Minecraft 1.21.1: the renderer registered for each block entity type, and drawing through it.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class BlockEntityRenderers {
	private static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> PROVIDERS = new HashMap<>();
	private static final Map<BlockEntityType<?>, BlockEntityRenderer<?>> RENDERERS = new HashMap<>();

	private BlockEntityRenderers() {
	}

	public static <T extends BlockEntity> void register(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> provider) {
		PROVIDERS.put(type, provider);
	}

	// Draws the block entity with the given pose, lit as its own block is; false when no renderer is registered.
	@SuppressWarnings("unchecked")
	public static <T extends BlockEntity> boolean render(T blockEntity, PoseStack poseStack, MultiBufferSource bufferSource) {
		BlockEntityRendererProvider<T> provider = (BlockEntityRendererProvider<T>) PROVIDERS.get(blockEntity.getType());
		if (provider == null || blockEntity.getLevel() == null) {
			return false;
		}
		BlockEntityRenderer<T> renderer = (BlockEntityRenderer<T>) RENDERERS.computeIfAbsent(blockEntity.getType(),
				type -> provider.create(new BlockEntityRendererProvider.Context(Minecraft.getInstance().getBlockRenderer())));
		int light = LevelRenderer.getLightColor(blockEntity.getLevel(), blockEntity.getBlockPos());
		// The partial tick is fixed at 0 here, unlike Minecraft, which passes the frame's
		// progress.
		renderer.render(blockEntity, 0.0F, poseStack, bufferSource, light, OverlayTexture.NO_OVERLAY);
		return true;
	}
}
