/*
 * Serves as the shared server and client view of a heat blast furnace: one fuel slot backed by the
 * block entity, the player's 27 inventory and 9 hotbar slots, and four synced numbers read
 * straight from the block entity as ContainerData. The screen calls isLit and getFlameProgress,
 * which decode those numbers. Shift-clicks go through quickMoveStack, and slot placement defers to
 * the furnace's canPlaceItem. The client builds the menu from a block position sent in the open
 * packet, while the server passes the block entity directly.
 */
package com.zalralor.createfurnace.menu;

import com.zalralor.createfurnace.block.entity.HeatBlastFurnaceBlockEntity;
import com.zalralor.createfurnace.fuel.CreateFurnaceSpecialFuelHandler;
import com.zalralor.createfurnace.integration.CreateFurnaceHeatLevel;
import com.zalralor.createfurnace.registry.ModMenuTypes;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class HeatBlastFurnaceMenu extends AbstractContainerMenu {
    private static final int FUEL_SLOT = HeatBlastFurnaceBlockEntity.FUEL_SLOT;
    /**
     * Menu slot indices: 0 is fuel, 1 to 27 the main inventory and 28 to 36 the hotbar;
     * INVENTORY_END (37) is an exclusive bound for moveItemStackTo.
     */
    private static final int INVENTORY_START = 1;
    private static final int HOTBAR_START = INVENTORY_START + 27;
    private static final int INVENTORY_END = HOTBAR_START + 9;

    private final HeatBlastFurnaceBlockEntity furnace;
    private final ContainerData data;

    /**
     * Client side: looks up the block entity at the position written into the open packet, which
     * must hold a heat blast furnace for the cast.
     */
    public HeatBlastFurnaceMenu(int containerId, Inventory playerInventory, RegistryFriendlyByteBuf buffer) {
        this(containerId, playerInventory,
                (HeatBlastFurnaceBlockEntity) playerInventory.player.level().getBlockEntity(buffer.readBlockPos()));
    }

    public HeatBlastFurnaceMenu(int containerId, Inventory playerInventory, HeatBlastFurnaceBlockEntity furnace) {
        super(ModMenuTypes.HEAT_BLAST_FURNACE.get(), containerId);
        this.furnace = furnace;
        // The block entity doubles as the ContainerData; as read below, index 0 is the burn time
        // left, 1 the burn time total, 2 the superheated time left and 3 the heat level's ordinal.
        this.data = furnace;

        this.addSlot(new Slot(furnace, FUEL_SLOT, 56, 53) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                // Uses the furnace's own rule, so manual placement and shift-clicks accept the
                // same items.
                return furnace.canPlaceItem(FUEL_SLOT, stack);
            }
        });
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                // Player inventory indices 9 to 35 are the main rows, placed 18 pixels apart from
                // y 84; indices 0 to 8 below are the hotbar.
                this.addSlot(new Slot(playerInventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
            }
        }
        for (int column = 0; column < 9; column++) {
            this.addSlot(new Slot(playerInventory, column, 8 + column * 18, 142));
        }

        // Registers the four values so the server's numbers reach the client menu that the screen
        // reads.
        this.addDataSlots(this.data);
    }

    public boolean isLit() {
        return CreateFurnaceHeatLevel.byOrdinal(this.data.get(3)).isActive();
    }

    // The part of the flame left: superheat time when superheated (always full for a creative blaze cake), else burn time.
    public float getFlameProgress() {
        if (CreateFurnaceHeatLevel.byOrdinal(this.data.get(3)) == CreateFurnaceHeatLevel.SUPERHEATED) {
            return CreateFurnaceSpecialFuelHandler.isCreativeBlazeCake(this.furnace.getItem(FUEL_SLOT))
                    ? 1.0F
                    : Math.min(1.0F, this.data.get(2) / (float) CreateFurnaceSpecialFuelHandler.SUPERHEATED_TICKS);
        }

        int burnTimeTotal = this.data.get(1);
        // A total of zero or less gives 0 instead of dividing by it; 800 left of 1600 gives 0.5.
        return burnTimeTotal <= 0 ? 0.0F : Math.min(1.0F, this.data.get(0) / (float) burnTimeTotal);
    }

    // Fuel goes into the fuel slot; anything else moves between the inventory and the hotbar.
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = this.slots.get(index);
        if (!slot.hasItem()) {
            return ItemStack.EMPTY;
        }

        ItemStack stack = slot.getItem();
        ItemStack original = stack.copy();
        boolean moved;
        if (index == FUEL_SLOT) {
            // Items from the fuel slot go back to the player in reverse, so they land in hotbar
            // slot 8 (menu index 36) first when it is free.
            moved = this.moveItemStackTo(stack, INVENTORY_START, INVENTORY_END, true);
        } else if (this.furnace.canPlaceItem(FUEL_SLOT, stack)) {
            moved = this.moveItemStackTo(stack, FUEL_SLOT, FUEL_SLOT + 1, false);
        } else if (index < HOTBAR_START) {
            moved = this.moveItemStackTo(stack, HOTBAR_START, INVENTORY_END, false);
        } else {
            moved = this.moveItemStackTo(stack, INVENTORY_START, HOTBAR_START, false);
        }
        // EMPTY tells the caller that nothing moved.
        if (!moved) {
            return ItemStack.EMPTY;
        }

        // moveItemStackTo shrank the stack in place: an emptied slot is cleared, a partly moved
        // one is marked changed, and the copy from before the move is returned.
        if (stack.isEmpty()) {
            slot.setByPlayer(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }
        return original;
    }

    @Override
    public boolean stillValid(Player player) {
        return this.furnace.stillValid(player);
    }
}
