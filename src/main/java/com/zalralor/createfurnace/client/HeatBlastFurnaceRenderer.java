package com.zalralor.createfurnace.client;

import com.zalralor.createfurnace.block.FurnaceFacing;
import com.zalralor.createfurnace.block.FurnaceType;
import com.zalralor.createfurnace.block.HeatBlastFurnaceBlock;
import com.zalralor.createfurnace.block.HeatBlastFurnacePart;
import com.zalralor.createfurnace.block.entity.HeatBlastFurnaceBlockEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.client.RenderTypeHelper;
import net.neoforged.neoforge.client.model.data.ModelData;

/**
 * Draws a multiblock furnace's standalone model from its controller block entity, placed at the
 * furnace type's model origin and turned to the furnace's facing.
 */
public class HeatBlastFurnaceRenderer implements BlockEntityRenderer<HeatBlastFurnaceBlockEntity> {
    private final BlockRenderDispatcher blockRenderer;

    public HeatBlastFurnaceRenderer(BlockEntityRendererProvider.Context context) {
        blockRenderer = context.getBlockRenderDispatcher();
    }

    @Override
    public void render(HeatBlastFurnaceBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        BlockState state = blockEntity.getBlockState();
        // Only the controller draws, so the model appears once per furnace. The block check comes
        // first because reading PART from another block's state would throw.
        if (!(state.getBlock() instanceof HeatBlastFurnaceBlock) || state.getValue(HeatBlastFurnaceBlock.PART) != HeatBlastFurnacePart.CONTROLLER) {
            return;
        }

        FurnaceType type = blockEntity.getFurnaceType();
        Direction facing = blockEntity.getFacing();
        BlockPos controllerPos = blockEntity.getBlockPos();
        BlockPos modelOrigin = type.modelOrigin(controllerPos, facing);
        // The baked model is chosen by heat level, so a heat change swaps the whole model.
        BakedModel model = Minecraft.getInstance().getModelManager()
                .getModel(ModelResourceLocation.standalone(type.model(blockEntity.getHeatLevel())));
        int modelLight = getModelLight(blockEntity, modelOrigin, packedLight);

        poseStack.pushPose();
        // The pose starts at the controller block, so this shifts it by the model origin's offset
        // from the controller.
        poseStack.translate(
                modelOrigin.getX() - controllerPos.getX(),
                modelOrigin.getY() - controllerPos.getY(),
                modelOrigin.getZ() - controllerPos.getZ()
        );
        // Rotates about the origin block's vertical center line. Without the half-block shifts,
        // the model would swing around its corner and end up a block off.
        poseStack.translate(0.5, 0.0, 0.5);
        poseStack.mulPose(Axis.YP.rotationDegrees(FurnaceFacing.modelYRotationDegrees(facing)));
        poseStack.translate(-0.5, 0.0, -0.5);

        // Seeding from the model origin keeps random model variants the same from frame to frame.
        RandomSource random = RandomSource.create(state.getSeed(modelOrigin));
        for (RenderType renderType : model.getRenderTypes(state, random, ModelData.EMPTY)) {
            blockRenderer.getModelRenderer().renderModel(
                    poseStack.last(),
                    bufferSource.getBuffer(RenderTypeHelper.getEntityRenderType(renderType, false)),
                    state,
                    model,
                    1.0f,
                    1.0f,
                    1.0f,
                    modelLight,
                    packedOverlay,
                    ModelData.EMPTY,
                    renderType
            );
        }
        poseStack.popPose();
    }

    /**
     * Uses the brighter of the controller's light and the light two blocks above the model origin,
     * so a controller buried in walls does not darken the model. With no level, the controller's
     * light is used as is.
     */
    private static int getModelLight(HeatBlastFurnaceBlockEntity blockEntity, BlockPos modelOrigin, int packedLight) {
        Level level = blockEntity.getLevel();
        if (level == null) {
            return packedLight;
        }

        int sampledLight = LevelRenderer.getLightColor(level, modelOrigin.above(2));
        return Math.max(packedLight, sampledLight);
    }

    @Override
    public boolean shouldRenderOffScreen(HeatBlastFurnaceBlockEntity blockEntity) {
        // The model is drawn at an offset from the controller and can be on screen while the
        // controller block is not.
        return true;
    }

    @Override
    public int getViewDistance() {
        return 96;
    }
}
