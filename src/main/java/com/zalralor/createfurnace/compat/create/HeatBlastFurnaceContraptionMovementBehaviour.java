/*
 * Plugs the furnace's own drawing into Create contraptions, so a moving furnace shows its full
 * model instead of the usual block entity rendering.
 */
package com.zalralor.createfurnace.compat.create;

import com.simibubi.create.api.behaviour.movement.MovementBehaviour;
import com.simibubi.create.content.contraptions.behaviour.MovementContext;
import com.simibubi.create.content.contraptions.render.ContraptionMatrices;
import com.simibubi.create.foundation.virtualWorld.VirtualRenderWorld;

import net.minecraft.client.renderer.MultiBufferSource;

public class HeatBlastFurnaceContraptionMovementBehaviour implements MovementBehaviour {
    @Override
    public boolean disableBlockEntityRendering() {
        return true;
    }

    @Override
    public void renderInContraption(MovementContext context, VirtualRenderWorld renderWorld, ContraptionMatrices matrices, MultiBufferSource bufferSource) {
        HeatBlastFurnaceContraptionRenderer.render(context, renderWorld, matrices, bufferSource);
    }
}
