// Stand-in for Minecraft 1.21.1.
package net.minecraft.core;

import net.minecraft.world.phys.Vec3;

public record BlockPos(int x, int y, int z) {
	public static final BlockPos ZERO = new BlockPos(0, 0, 0);

	public static BlockPos containing(Vec3 position) {
		return new BlockPos((int) Math.floor(position.x()), (int) Math.floor(position.y()), (int) Math.floor(position.z()));
	}

	public static BlockPos of(long packed) {
		return new BlockPos((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
	}

	public long asLong() {
		return ((long) this.x & 0x3FFFFFFL) << 38 | ((long) this.z & 0x3FFFFFFL) << 12 | ((long) this.y & 0xFFFL);
	}

	public int getX() {
		return this.x;
	}

	public int getY() {
		return this.y;
	}

	public int getZ() {
		return this.z;
	}

	public BlockPos offset(int dx, int dy, int dz) {
		return new BlockPos(this.x + dx, this.y + dy, this.z + dz);
	}

	public BlockPos relative(Direction direction, int distance) {
		return this.offset(direction.getStepX() * distance, direction.getStepY() * distance, direction.getStepZ() * distance);
	}

	public BlockPos relative(Direction direction) {
		return this.relative(direction, 1);
	}

	public BlockPos above(int distance) {
		return this.offset(0, distance, 0);
	}

	public BlockPos above() {
		return this.above(1);
	}

	public BlockPos below() {
		return this.above(-1);
	}

	@Override
	public String toString() {
		// Prints x y z with spaces, unlike Minecraft, which prints the form BlockPos{x=1, y=2,
		// z=3}.
		return this.x + " " + this.y + " " + this.z;
	}
}
