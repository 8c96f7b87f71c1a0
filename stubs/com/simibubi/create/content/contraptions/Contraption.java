// Stand-in for Create 6.0: blocks taken out of the world to move together, drawn through their movement behaviours.
package com.simibubi.create.content.contraptions;

import com.mojang.blaze3d.vertex.PoseStack;
import com.simibubi.create.api.behaviour.movement.MovementBehaviour;
import com.simibubi.create.content.contraptions.behaviour.MovementContext;
import com.simibubi.create.content.contraptions.render.ContraptionMatrices;
import com.simibubi.create.foundation.virtualWorld.VirtualRenderWorld;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class Contraption {
	private final BlockPos anchor;
	private final Map<BlockPos, BlockState> blocks = new LinkedHashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();

	private Contraption(BlockPos anchor) {
		this.anchor = anchor;
	}

	// Takes every block in the box from the lowest corner up to the highest, then removes them from the world.
	public static Contraption assemble(Level world, BlockPos min, BlockPos max) {
		// Assembly by box is this stub's own; Create's Contraption is abstract, and each kind
		// finds its own blocks.
		Contraption contraption = new Contraption(min);
		for (int x = 0; x <= max.getX() - min.getX(); x++) {
			for (int y = 0; y <= max.getY() - min.getY(); y++) {
				for (int z = 0; z <= max.getZ() - min.getZ(); z++) {
					BlockState state = world.getBlockState(min.offset(x, y, z));
					if (!state.isAir()) {
						contraption.blocks.put(new BlockPos(x, y, z), state);
						BlockEntity blockEntity = world.getBlockEntity(min.offset(x, y, z));
						if (blockEntity != null) {
							contraption.blockEntities.put(new BlockPos(x, y, z), blockEntity);
						}
					}
				}
			}
		}
		contraption.removeBlocksFromWorld(world, BlockPos.ZERO);
		return contraption;
	}

	public Map<BlockPos, BlockState> getBlocks() {
		return this.blocks;
	}

	public void removeBlocksFromWorld(Level world, BlockPos offset) {
		for (BlockPos localPos : this.blocks.keySet()) {
			BlockPos pos = this.anchor.offset(localPos.getX() + offset.getX(), localPos.getY() + offset.getY(), localPos.getZ() + offset.getZ());
			world.setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
		}
	}

	// Draws each block through its movement behaviour, and its block entity through its renderer unless the behaviour
	// says not to; answers how many block entities were drawn.
	public int render(Level world, MultiBufferSource bufferSource) {
		VirtualRenderWorld renderWorld = new VirtualRenderWorld();
		this.blocks.forEach((localPos, state) -> renderWorld.setBlock(localPos, state, Block.UPDATE_ALL));
		int blockEntitiesDrawn = 0;
		for (Map.Entry<BlockPos, BlockState> entry : this.blocks.entrySet()) {
			BlockPos localPos = entry.getKey();
			MovementBehaviour behaviour = MovementBehaviour.REGISTRY.get(entry.getValue().getBlock());
			if (behaviour != null) {
				ContraptionMatrices matrices = new ContraptionMatrices();
				matrices.getModel().translate(localPos.getX(), localPos.getY(), localPos.getZ());
				BlockPos pos = this.anchor.offset(localPos.getX(), localPos.getY(), localPos.getZ());
				behaviour.renderInContraption(new MovementContext(world, entry.getValue(), localPos, new Vec3(pos.getX(), pos.getY(), pos.getZ())),
						renderWorld, matrices, bufferSource);
			}
			BlockEntity blockEntity = this.blockEntities.get(localPos);
			// Create itself also skips a block entity's own renderer when its movement behaviour
			// disables block entity rendering.
			if (blockEntity != null && (behaviour == null || !behaviour.disableBlockEntityRendering())) {
				PoseStack poseStack = new PoseStack();
				poseStack.translate(localPos.getX(), localPos.getY(), localPos.getZ());
				blockEntitiesDrawn += BlockEntityRenderers.render(blockEntity, poseStack, bufferSource) ? 1 : 0;
			}
		}
		return blockEntitiesDrawn;
	}
}
