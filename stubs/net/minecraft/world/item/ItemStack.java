// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.ItemLike;

import org.jetbrains.annotations.Nullable;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack((Item) null, 0);

	@Nullable
	private final Item item;
	private int count;

	public ItemStack(@Nullable ItemLike item, int count) {
		this.item = item == null ? null : item.asItem();
		this.count = count;
	}

	public static boolean isSameItemSameComponents(ItemStack first, ItemStack second) {
		// Only the items are compared here; Minecraft also requires equal data components.
		return first.getItem() == second.getItem();
	}

	public boolean isEmpty() {
		return this.item == null || this.item == Items.AIR || this.count <= 0;
	}

	public Item getItem() {
		return this.isEmpty() ? Items.AIR : this.item;
	}

	public boolean is(TagKey<Item> tag) {
		// Always false here; Minecraft reports whether the item is in the tag.
		return false;
	}

	public int getCount() {
		return this.isEmpty() ? 0 : this.count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void grow(int amount) {
		this.count += amount;
	}

	public void shrink(int amount) {
		this.count -= amount;
	}

	public int getMaxStackSize() {
		return this.getItem().getMaxStackSize();
	}

	public ItemStack split(int amount) {
		int taken = Math.min(amount, this.getCount());
		ItemStack split = this.copyWithCount(taken);
		this.shrink(taken);
		return split;
	}

	public ItemStack copy() {
		return this.copyWithCount(this.getCount());
	}

	public ItemStack copyWithCount(int count) {
		return this.isEmpty() ? EMPTY : new ItemStack(this.item, count);
	}

	public boolean hasCraftingRemainingItem() {
		return this.getItem().getCraftingRemainingItem() != null;
	}

	public ItemStack getCraftingRemainingItem() {
		Item remainder = this.getItem().getCraftingRemainingItem();
		return remainder == null ? EMPTY : new ItemStack(remainder, 1);
	}

	public int getBurnTime(@Nullable RecipeType<?> recipeType) {
		// The recipe type is ignored here.
		return this.getItem().getBurnTime();
	}

	@Override
	public String toString() {
		return this.getCount() + " " + BuiltInRegistries.ITEM.getKey(this.getItem());
	}
}
