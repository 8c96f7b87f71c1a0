// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
	public final List<Slot> slots = new ArrayList<>();
	public final int containerId;
	private final MenuType<?> menuType;

	protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
		this.menuType = menuType;
		this.containerId = containerId;
	}

	public MenuType<?> getType() {
		// A null menu type comes back as null here; Minecraft throws
		// UnsupportedOperationException.
		return this.menuType;
	}

	public Slot getSlot(int index) {
		return this.slots.get(index);
	}

	protected Slot addSlot(Slot slot) {
		this.slots.add(slot);
		return slot;
	}

	// Minecraft sends these values to the client's menu; here both menus read the same world.
	protected void addDataSlots(ContainerData data) {
	}

	public abstract ItemStack quickMoveStack(Player player, int index);

	public abstract boolean stillValid(Player player);

	// Merges into matching stacks first, then fills the first empty slot that may take the stack.
	protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
		boolean moved = false;
		for (int pass = 0; pass < 2; pass++) {
			for (int step = 0; step < end - start && !stack.isEmpty(); step++) {
				Slot slot = this.slots.get(reverse ? end - 1 - step : start + step);
				ItemStack target = slot.getItem();
				if (pass == 0 && !target.isEmpty() && ItemStack.isSameItemSameComponents(stack, target)) {
					int added = Math.min(stack.getCount(), slot.getMaxStackSize(target) - target.getCount());
					if (added > 0) {
						target.grow(added);
						stack.shrink(added);
						slot.setChanged();
						moved = true;
					}
				} else if (pass == 1 && target.isEmpty() && slot.mayPlace(stack)) {
					slot.setByPlayer(stack.split(Math.min(stack.getCount(), slot.getMaxStackSize(stack))));
					return true;
				}
			}
		}
		return moved;
	}
}
