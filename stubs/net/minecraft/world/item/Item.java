// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;

import org.jetbrains.annotations.Nullable;

public class Item implements ItemLike {
	private final int maxStackSize;
	@Nullable
	private final Item craftingRemainingItem;
	private final int burnTime;

	public Item(Properties properties) {
		this.maxStackSize = properties.maxStackSize;
		this.craftingRemainingItem = properties.craftingRemainingItem;
		this.burnTime = properties.burnTime;
	}

	@Override
	public Item asItem() {
		return this;
	}

	public int getMaxStackSize() {
		return this.maxStackSize;
	}

	public @Nullable Item getCraftingRemainingItem() {
		return this.craftingRemainingItem;
	}

	public int getBurnTime() {
		return this.burnTime;
	}

	public InteractionResult useOn(UseOnContext context) {
		return InteractionResult.PASS;
	}

	public static class Properties {
		int maxStackSize = 64;
		@Nullable
		Item craftingRemainingItem;
		int burnTime;

		public Properties stacksTo(int maxStackSize) {
			this.maxStackSize = maxStackSize;
			return this;
		}

		public Properties craftRemainder(Item craftingRemainingItem) {
			this.craftingRemainingItem = craftingRemainingItem;
			return this;
		}

		// Stands in for NeoForge's furnace fuel data map.
		public Properties burnTime(int burnTime) {
			this.burnTime = burnTime;
			return this;
		}
	}
}
