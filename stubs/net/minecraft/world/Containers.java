// Stand-in for Minecraft 1.21.1.
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class Containers {
	private Containers() {
	}

	public static void dropItemStack(Level level, double x, double y, double z, ItemStack stack) {
		if (!stack.isEmpty()) {
			// One drop at the exact point, where Minecraft splits the stack and scatters it
			// randomly.
			level.addDroppedItem(new Level.DroppedItem(x, y, z, stack.copy()));
		}
	}

	public static void dropContents(Level level, BlockPos pos, Container container) {
		for (int slot = 0; slot < container.getContainerSize(); slot++) {
			dropItemStack(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, container.getItem(slot));
		}
	}
}
