/*
 * Draws a heat blast furnace's multiblock model while it rides a Create contraption, using only
 * the controller block's state. The baked model is chosen by furnace type and heat level, then
 * placed at the type's model origin relative to the controller, turned about the vertical axis to
 * match the facing, and drawn once for each render type the model reports. Light comes from the
 * brighter of the virtual contraption world and the real world at the contraption's position.
 */
package com.zalralor.createfurnace.compat.create;

import com.zalralor.createfurnace.block.FurnaceFacing;
import com.zalralor.createfurnace.block.FurnaceType;
import com.zalralor.createfurnace.block.HeatBlastFurnaceBlock;
import com.zalralor.createfurnace.block.HeatBlastFurnacePart;
import com.zalralor.createfurnace.integration.CreateFurnaceHeatLevel;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.simibubi.create.content.contraptions.behaviour.MovementContext;
import com.simibubi.create.content.contraptions.render.ContraptionMatrices;
import com.simibubi.create.foundation.virtualWorld.VirtualRenderWorld;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.RenderTypeHelper;
import net.neoforged.neoforge.client.model.data.ModelData;

public final class HeatBlastFurnaceContraptionRenderer {
    // Full block and sky light, used when no light could be sampled
    private static final int DEFAULT_FULLBRIGHT = 15728880;

    private HeatBlastFurnaceContraptionRenderer() {
    }

    public static void render(MovementContext context, VirtualRenderWorld renderWorld, ContraptionMatrices matrices, MultiBufferSource bufferSource) {
        BlockState state = context.state;
        // Every part other than the controller returns without drawing, so the shared model
        // appears once per structure instead of once per block; a state from any other block also
        // draws nothing.
        if (!(state.getBlock() instanceof HeatBlastFurnaceBlock furnaceBlock) || state.getValue(HeatBlastFurnaceBlock.PART) != HeatBlastFurnacePart.CONTROLLER) {
            return;
        }

        FurnaceType type = furnaceBlock.getFurnaceType();
        Direction facing = state.getValue(HeatBlastFurnaceBlock.FACING);
        BlockPos controllerPos = context.localPos;
        BlockPos modelOrigin = type.modelOrigin(controllerPos, facing);
        BakedModel model = Minecraft.getInstance().getModelManager()
                .getModel(ModelResourceLocation.standalone(type.model(CreateFurnaceHeatLevel.fromCreateHeatLevel(state.getValue(HeatBlastFurnaceBlock.HEAT_LEVEL)))));
        // Light is sampled at the model origin and not at the controller, since the two positions
        // can differ.
        int modelLight = getModelLight(context, renderWorld, modelOrigin);

        PoseStack poseStack = matrices.getModel();
        poseStack.pushPose();
        // The pose stack already sits at the controller's local position, so only the offset to
        // the model origin is added; for example, an origin at (4,0,6) with the controller at
        // (5,0,6) shifts by -1 on X.
        poseStack.translate(
                modelOrigin.getX() - controllerPos.getX(),
                modelOrigin.getY() - controllerPos.getY(),
                modelOrigin.getZ() - controllerPos.getZ()
        );
        // The translate, rotate, translate-back sequence turns the model about the centre of its
        // origin block column rather than its corner. Y is left untouched because the rotation is
        // only about the vertical axis.
        poseStack.translate(0.5, 0.0, 0.5);
        poseStack.mulPose(Axis.YP.rotationDegrees(FurnaceFacing.modelYRotationDegrees(facing)));
        poseStack.translate(-0.5, 0.0, -0.5);

        BlockRenderDispatcher blockRenderer = Minecraft.getInstance().getBlockRenderer();
        // Seeding from the model origin keeps any random model variation the same from frame to
        // frame.
        RandomSource random = RandomSource.create(state.getSeed(modelOrigin));
        for (RenderType renderType : model.getRenderTypes(state, random, ModelData.EMPTY)) {
            // Each render type is mapped to its entity buffer through RenderTypeHelper, because
            // contraptions draw through a MultiBufferSource. The 1.0 colour factors leave the
            // texture untinted.
            blockRenderer.getModelRenderer().renderModel(
                    poseStack.last(),
                    bufferSource.getBuffer(RenderTypeHelper.getEntityRenderType(renderType, false)),
                    state,
                    model,
                    1.0f,
                    1.0f,
                    1.0f,
                    modelLight,
                    OverlayTexture.NO_OVERLAY,
                    ModelData.EMPTY,
                    renderType
            );
        }
        poseStack.popPose();
    }

    /**
     * Samples two blocks above the model origin in the virtual world and, when available, two
     * blocks above the contraption's real position. The larger packed value is returned.
     */
    private static int getModelLight(MovementContext context, VirtualRenderWorld renderWorld, BlockPos modelOrigin) {
        int virtualLight = LevelRenderer.getLightColor(renderWorld, modelOrigin.above(2));
        Level world = context.world;
        Vec3 position = context.position;
        // Without a real world or position, only the virtual light is available.
        if (world == null || position == null) {
            return virtualLight == 0 ? DEFAULT_FULLBRIGHT : virtualLight;
        }

        int worldLight = LevelRenderer.getLightColor(world, BlockPos.containing(position).above(2));
        // A dark virtual world then cannot darken a contraption that sits in real light, and a
        // result of 0 still falls back to the default.
        int bestLight = Math.max(virtualLight, worldLight);
        return bestLight == 0 ? DEFAULT_FULLBRIGHT : bestLight;
    }
}
