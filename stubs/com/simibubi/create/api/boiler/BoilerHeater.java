// Stand-in for Create 6.0.
package com.simibubi.create.api.boiler;

import com.simibubi.create.api.registry.SimpleRegistry;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

@FunctionalInterface
public interface BoilerHeater {
	SimpleRegistry<Block, BoilerHeater> REGISTRY = SimpleRegistry.create();

	// Below zero: no heat.
	float getHeat(Level level, BlockPos pos, BlockState state);
}
