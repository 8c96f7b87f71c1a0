/*
 * Presents furnace slot 0 to automation as a one-slot, extract-only inventory. A stack there
 * counts as output only when the furnace would refuse it as input. That keeps unsmelted input from
 * being pulled out through this handler. Every operation returns empty or zero while the furnace
 * reports automation unavailable.
 */
package com.zalralor.createfurnace.automation;

import com.zalralor.createfurnace.block.entity.HeatBlastFurnaceBlockEntity;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandler;

public final class CreateFurnaceOutputItemHandler implements IItemHandler {
    /**
     * Used both as the handler's only slot index and as the furnace slot it reads.
     */
    private static final int SLOT_OUTPUT = 0;

    private final HeatBlastFurnaceBlockEntity furnace;

    public CreateFurnaceOutputItemHandler(HeatBlastFurnaceBlockEntity furnace) {
        this.furnace = furnace;
    }

    @Override
    public int getSlots() {
        return 1;
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        // Any slot other than 0 looks empty, as does the whole handler when automation is off.
        if (slot != SLOT_OUTPUT || !furnace.isAutomationAvailable()) {
            return ItemStack.EMPTY;
        }

        ItemStack stack = furnace.getItem(SLOT_OUTPUT);
        // Returns a copy, so callers cannot change the furnace's stack by editing the result.
        return isOutput(stack) ? stack.copy() : ItemStack.EMPTY;
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        // Handing back the whole stack means nothing was inserted, whatever the slot or stack.
        return stack;
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        if (slot != SLOT_OUTPUT || amount <= 0 || !furnace.isAutomationAvailable()) {
            return ItemStack.EMPTY;
        }

        ItemStack stored = furnace.getItem(SLOT_OUTPUT);
        if (!isOutput(stored)) {
            return ItemStack.EMPTY;
        }

        // Caps the request at what is stored: asking for 64 when 10 are stored extracts 10.
        int extractedCount = Math.min(amount, Math.min(stored.getCount(), stored.getMaxStackSize()));
        if (simulate) {
            // A simulated extract reports the result without touching the furnace.
            return stored.copyWithCount(extractedCount);
        }

        ItemStack extracted = furnace.removeItem(SLOT_OUTPUT, extractedCount);
        // The furnace is notified only when something was actually removed.
        if (!extracted.isEmpty()) {
            furnace.onAutomationInventoryChanged();
        }
        return extracted;
    }

    @Override
    public int getSlotLimit(int slot) {
        // The limit drops to 0 while automation is off, matching the other methods.
        return slot == SLOT_OUTPUT && furnace.isAutomationAvailable() ? furnace.getMaxStackSize() : 0;
    }

    @Override
    public boolean isItemValid(int slot, ItemStack stack) {
        return false;
    }

    // A stack counts as output when the furnace would not accept it as input.
    private boolean isOutput(ItemStack stack) {
        return !stack.isEmpty() && !furnace.canPlaceItem(SLOT_OUTPUT, stack);
    }
}
