// Stand-in for Minecraft 1.21.1.
package net.minecraft.core;

import java.util.Locale;

import net.minecraft.util.StringRepresentable;

import org.jetbrains.annotations.Nullable;

public enum Direction implements StringRepresentable {
	DOWN(0, -1, 0),
	UP(0, 1, 0),
	NORTH(0, 0, -1),
	SOUTH(0, 0, 1),
	WEST(-1, 0, 0),
	EAST(1, 0, 0);

	private final int stepX;
	private final int stepY;
	private final int stepZ;

	Direction(int stepX, int stepY, int stepZ) {
		this.stepX = stepX;
		this.stepY = stepY;
		this.stepZ = stepZ;
	}

	public int getStepX() {
		return this.stepX;
	}

	public int getStepY() {
		return this.stepY;
	}

	public int getStepZ() {
		return this.stepZ;
	}

	public Axis getAxis() {
		return this.stepX != 0 ? Axis.X : this.stepY != 0 ? Axis.Y : Axis.Z;
	}

	// Opposites stand side by side in the order above.
	public Direction getOpposite() {
		return values()[this.ordinal() ^ 1];
	}

	public Direction getClockWise() {
		return switch (this) {
			case NORTH -> EAST;
			case EAST -> SOUTH;
			case SOUTH -> WEST;
			case WEST -> NORTH;
			default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
		};
	}

	public String getName() {
		return this.name().toLowerCase(Locale.ROOT);
	}

	@Override
	public String getSerializedName() {
		return this.getName();
	}

	public static @Nullable Direction byName(@Nullable String name) {
		for (Direction direction : values()) {
			if (direction.getName().equals(name)) {
				return direction;
			}
		}
		return null;
	}

	public enum Axis {
		X,
		Y,
		Z;

		public boolean isHorizontal() {
			return this != Y;
		}
	}
}
