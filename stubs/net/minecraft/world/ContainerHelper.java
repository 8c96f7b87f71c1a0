// Stand-in for Minecraft 1.21.1.
package net.minecraft.world;

import java.util.List;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class ContainerHelper {
	private ContainerHelper() {
	}

	public static ItemStack removeItem(List<ItemStack> items, int slot, int amount) {
		return slot >= 0 && slot < items.size() && !items.get(slot).isEmpty() && amount > 0
				? items.get(slot).split(amount)
				: ItemStack.EMPTY;
	}

	public static ItemStack takeItem(List<ItemStack> items, int slot) {
		return slot >= 0 && slot < items.size() ? items.set(slot, ItemStack.EMPTY) : ItemStack.EMPTY;
	}

	public static CompoundTag saveAllItems(CompoundTag tag, NonNullList<ItemStack> items, HolderLookup.Provider registries) {
		CompoundTag saved = new CompoundTag();
		for (int slot = 0; slot < items.size(); slot++) {
			ItemStack stack = items.get(slot);
			if (!stack.isEmpty()) {
				CompoundTag entry = new CompoundTag();
				entry.putString("id", String.valueOf(BuiltInRegistries.ITEM.getKey(stack.getItem())));
				entry.putInt("count", stack.getCount());
				// Slots become keys of one compound, where Minecraft writes a list of entries that
				// each hold a Slot byte.
				saved.put(String.valueOf(slot), entry);
			}
		}
		tag.put("Items", saved);
		return tag;
	}

	public static void loadAllItems(CompoundTag tag, NonNullList<ItemStack> items, HolderLookup.Provider registries) {
		CompoundTag saved = tag.getCompound("Items");
		for (String slot : saved.getAllKeys()) {
			CompoundTag entry = saved.getCompound(slot);
			Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(entry.getString("id")));
			if (Integer.parseInt(slot) < items.size() && item != null) {
				items.set(Integer.parseInt(slot), new ItemStack(item, entry.getInt("count")));
			}
		}
	}
}
