// Stand-in for Create 6.0: the transform a block on a contraption is drawn with, already at that block.
package com.simibubi.create.content.contraptions.render;

import com.mojang.blaze3d.vertex.PoseStack;

public class ContraptionMatrices {
	private final PoseStack model = new PoseStack();

	public PoseStack getModel() {
		return this.model;
	}
}
