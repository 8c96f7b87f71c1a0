// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
	protected final T menu;
	protected final Component title;
	protected final Component playerInventoryTitle;
	protected int width;
	protected int height;
	protected int imageWidth = 176;
	protected int imageHeight = 166;
	protected int leftPos;
	protected int topPos;
	protected int titleLabelX = 8;
	protected int titleLabelY = 6;
	protected int inventoryLabelX = 8;
	protected int inventoryLabelY = this.imageHeight - 94;

	protected AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
		this.menu = menu;
		this.title = title;
		this.playerInventoryTitle = playerInventory.getDisplayName();
	}

	public Component getTitle() {
		return this.title;
	}

	public T getMenu() {
		return this.menu;
	}

	/**
	 * Minecraft's init also takes the Minecraft instance and sets up font and widgets; this one
	 * only stores the size.
	 */
	public final void init(int width, int height) {
		this.width = width;
		this.height = height;
		this.init();
	}

	protected void init() {
		this.leftPos = (this.width - this.imageWidth) / 2;
		this.topPos = (this.height - this.imageHeight) / 2;
	}

	/**
	 * Only background, slot items and labels are drawn; Minecraft's also draws slot highlights and
	 * the carried item.
	 */
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		this.renderBg(guiGraphics, partialTick, mouseX, mouseY);
		for (Slot slot : this.menu.slots) {
			if (slot.hasItem()) {
				guiGraphics.renderItem(slot.getItem(), this.leftPos + slot.x, this.topPos + slot.y);
			}
		}
		this.renderLabels(guiGraphics, mouseX, mouseY);
	}

	protected abstract void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY);

	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.drawString(this.title, this.leftPos + this.titleLabelX, this.topPos + this.titleLabelY, 0x404040, false);
		guiGraphics.drawString(this.playerInventoryTitle, this.leftPos + this.inventoryLabelX, this.topPos + this.inventoryLabelY, 0x404040, false);
	}
}
