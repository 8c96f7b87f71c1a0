/*
 * Draws the heat blast furnace's container screen: the background texture at the screen's position
 * and, while the menu reports the furnace lit, a flame whose height follows the menu's flame
 * progress. Slots and the title come from the inherited container screen.
 */
package com.zalralor.createfurnace.client;

import com.zalralor.createfurnace.CreateFurnace;
import com.zalralor.createfurnace.menu.HeatBlastFurnaceMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class HeatBlastFurnaceScreen extends AbstractContainerScreen<HeatBlastFurnaceMenu> {
    private static final ResourceLocation TEXTURE = CreateFurnace.id("textures/gui/heat_blast_furnace.png");
    private static final int FLAME_SIZE = 14;

    public HeatBlastFurnaceScreen(HeatBlastFurnaceMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
    }

    // The flame sprite sits right of the background in the texture and is cut from the top as the fuel runs out.
    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        guiGraphics.blit(TEXTURE, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight);
        if (this.menu.isLit()) {
            // Maps progress 0..1 to a height of 1..14, so a lit furnace always shows at least one
            // row; half progress gives ceil(0.5 * 13) + 1 = 8.
            int flameHeight = (int) Math.ceil(this.menu.getFlameProgress() * (FLAME_SIZE - 1)) + 1;
            // Takes the bottom flameHeight rows of the sprite both on screen and in the texture,
            // so the flame shrinks from its top; with height 8 it starts 6 rows below y 36 and
            // reads texture rows 6 to 13.
            guiGraphics.blit(TEXTURE, this.leftPos + 56, this.topPos + 36 + FLAME_SIZE - flameHeight,
                    this.imageWidth, FLAME_SIZE - flameHeight, FLAME_SIZE, flameHeight);
        }
    }
}
