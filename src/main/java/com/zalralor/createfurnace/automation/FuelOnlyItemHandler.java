/*
 * Presents the furnace's fuel slot to automation as a one-slot, insert-only inventory. Inserts go
 * through furnace.canPlaceItem, and stacks can merge only with fuel of the same item and
 * components. Nothing can be extracted. While automation is unavailable, every operation acts as
 * though the slot were absent.
 */
package com.zalralor.createfurnace.automation;

import com.zalralor.createfurnace.block.entity.HeatBlastFurnaceBlockEntity;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandler;

public final class FuelOnlyItemHandler implements IItemHandler {
    /**
     * The same index serves as this handler's slot number and as the furnace slot it writes.
     */
    private static final int FUEL_SLOT = HeatBlastFurnaceBlockEntity.FUEL_SLOT;

    private final HeatBlastFurnaceBlockEntity furnace;

    public FuelOnlyItemHandler(HeatBlastFurnaceBlockEntity furnace) {
        this.furnace = furnace;
    }

    @Override
    public int getSlots() {
        return 1;
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        if (slot != FUEL_SLOT || !furnace.isAutomationAvailable()) {
            return ItemStack.EMPTY;
        }
        return furnace.getItem(FUEL_SLOT).copy();
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (slot != FUEL_SLOT || stack.isEmpty() || !furnace.isAutomationAvailable() || !isItemValid(slot, stack)) {
            // Every rejection returns the caller's stack unchanged, which means nothing was
            // accepted.
            return stack;
        }

        ItemStack stored = furnace.getItem(FUEL_SLOT);
        // A filled slot accepts only the same item with identical components. Anything else would
        // mix two kinds of fuel in one stack.
        if (!stored.isEmpty() && !ItemStack.isSameItemSameComponents(stored, stack)) {
            return stack;
        }

        // Space is the smaller of the furnace limit and the item's own stack size. With limit 64,
        // 60 stored and 10 offered, 4 are accepted and 6 come back.
        int slotLimit = Math.min(getSlotLimit(slot), stack.getMaxStackSize());
        int storedCount = stored.isEmpty() ? 0 : stored.getCount();
        int accepted = Math.min(slotLimit - storedCount, stack.getCount());
        // This catches a slot that is already full, where the limit minus the stored count is zero
        // or less.
        if (accepted <= 0) {
            return stack;
        }

        if (!simulate) {
            // Builds a new stack and writes it with setItem, rather than growing the stored stack
            // in place, so the change goes through the furnace.
            ItemStack updated = stored.isEmpty() ? stack.copyWithCount(accepted) : stored.copy();
            if (!stored.isEmpty()) {
                updated.grow(accepted);
            }
            furnace.setItem(FUEL_SLOT, updated);
            // This runs only on a real insert, so simulated inserts never trigger furnace updates.
            furnace.onAutomationInventoryChanged();
        }

        int remainderCount = stack.getCount() - accepted;
        // Returns empty when the whole stack fit, and otherwise a copy holding the leftover count.
        return remainderCount <= 0 ? ItemStack.EMPTY : stack.copyWithCount(remainderCount);
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        // Fuel can never be pulled back out through this handler.
        return ItemStack.EMPTY;
    }

    @Override
    public int getSlotLimit(int slot) {
        return slot == FUEL_SLOT && furnace.isAutomationAvailable() ? furnace.getMaxStackSize() : 0;
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        // Validity also needs automation to be available, so the insert check above refuses
        // everything while it is off.
        return slot == FUEL_SLOT && furnace.isAutomationAvailable() && furnace.canPlaceItem(slot, stack);
    }
}
