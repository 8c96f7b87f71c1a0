// Stand-in for Minecraft 1.21.1: a block's shape as one box, in block units (empty when it has no volume).
package net.minecraft.world.phys.shapes;

public record VoxelShape(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
	public static final VoxelShape EMPTY = new VoxelShape(0, 0, 0, 0, 0, 0);
	public static final VoxelShape BLOCK = new VoxelShape(0, 0, 0, 1, 1, 1);

	public boolean isEmpty() {
		return this.maxX <= this.minX || this.maxY <= this.minY || this.maxZ <= this.minZ;
	}

	public boolean isFullBlock() {
		return this.equals(BLOCK);
	}
}
