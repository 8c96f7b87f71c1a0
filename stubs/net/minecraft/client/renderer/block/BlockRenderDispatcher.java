// Stand-in for Minecraft 1.21.1: the client's block renderer; its model renderer records each model drawn, with pose and light.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.client.model.data.ModelData;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class BlockRenderDispatcher {
	private final ModelBlockRenderer modelRenderer = new ModelBlockRenderer();

	public ModelBlockRenderer getModelRenderer() {
		return this.modelRenderer;
	}

	public static class ModelBlockRenderer {
		public final List<Drawn> drawn = new ArrayList<>();

		public void renderModel(PoseStack.Pose pose, VertexConsumer consumer, BlockState state, BakedModel model, float red, float green,
				float blue, int packedLight, int packedOverlay, ModelData modelData, RenderType renderType) {
			// Colour, overlay, buffer and render type are ignored and no vertices are written,
			// unlike Minecraft, which draws the model into the consumer.
			this.drawn.add(new Drawn(model.location(), new Matrix4f(pose.pose()), packedLight));
		}
	}

	public record Drawn(ModelResourceLocation model, Matrix4f pose, int light) {
		// The turn about the vertical axis, in degrees from 0 to 359.
		public int yRotationDegrees() {
			return Math.floorMod(Math.round((float) Math.toDegrees(Math.atan2(this.pose.m20(), this.pose.m00()))), 360);
		}

		// The block the model stands on, once its turn about its own centre is undone.
		public Vector3f origin() {
			return this.pose.transformPosition(new Vector3f(0.5F, 0.0F, 0.5F)).sub(0.5F, 0.0F, 0.5F);
		}

		@Override
		public String toString() {
			Vector3f origin = this.origin();
			return this.model.id() + " from block offset " + Math.round(origin.x) + " " + Math.round(origin.y) + " " + Math.round(origin.z)
					+ ", turned " + this.yRotationDegrees() + " degrees, light " + this.light;
		}
	}
}
