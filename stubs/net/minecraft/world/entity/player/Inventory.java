// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
	/**
	 * Only the 36 main slots exist here; Minecraft's inventory also holds armour and offhand
	 * slots, so its size is 41.
	 */
	public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
	public final Player player;
	public int selected;

	public Inventory(Player player) {
		this.player = player;
	}

	public Component getDisplayName() {
		return Component.translatable("container.inventory");
	}

	public ItemStack getSelected() {
		return this.items.get(this.selected);
	}

	// Fills the first slots that hold the same item or nothing, in slot order.
	public boolean add(ItemStack stack) {
		// Minecraft first tops up a stack with room before using an empty slot.
		for (int slot = 0; slot < this.items.size() && !stack.isEmpty(); slot++) {
			ItemStack stored = this.items.get(slot);
			if (stored.isEmpty()) {
				this.items.set(slot, stack.split(stack.getMaxStackSize()));
			} else if (ItemStack.isSameItemSameComponents(stored, stack)) {
				int moved = Math.min(stack.getCount(), stored.getMaxStackSize() - stored.getCount());
				stored.grow(moved);
				stack.shrink(moved);
			}
		}
		return stack.isEmpty();
	}

	@Override
	public int getContainerSize() {
		return this.items.size();
	}

	@Override
	public boolean isEmpty() {
		return this.items.stream().allMatch(ItemStack::isEmpty);
	}

	@Override
	public ItemStack getItem(int slot) {
		return this.items.get(slot);
	}

	@Override
	public ItemStack removeItem(int slot, int amount) {
		return ContainerHelper.removeItem(this.items, slot, amount);
	}

	@Override
	public ItemStack removeItemNoUpdate(int slot) {
		return ContainerHelper.takeItem(this.items, slot);
	}

	@Override
	public void setItem(int slot, ItemStack stack) {
		this.items.set(slot, stack);
	}

	@Override
	public void setChanged() {
	}

	@Override
	public boolean stillValid(Player player) {
		return true;
	}

	@Override
	public void clearContent() {
		this.items.clear();
	}
}
