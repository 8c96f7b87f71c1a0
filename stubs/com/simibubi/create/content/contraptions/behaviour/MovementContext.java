// Stand-in for Create 6.0.
package com.simibubi.create.content.contraptions.behaviour;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class MovementContext {
	public BlockState state;
	public BlockPos localPos;
	public Level world;
	public Vec3 position;

	/**
	 * Create's constructor takes the block's structure info and the contraption instead.
	 */
	public MovementContext(Level world, BlockState state, BlockPos localPos, Vec3 position) {
		this.world = world;
		this.state = state;
		this.localPos = localPos;
		this.position = position;
	}
}
