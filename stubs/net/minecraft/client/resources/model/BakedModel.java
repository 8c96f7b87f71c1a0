// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.resources.model;

import java.util.List;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.client.model.data.ModelData;

public record BakedModel(ModelResourceLocation location) {
	public List<RenderType> getRenderTypes(BlockState state, RandomSource random, ModelData data) {
		// Always solid here, where NeoForge's list depends on the model.
		return List.of(RenderType.solid());
	}
}
