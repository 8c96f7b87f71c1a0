/*
 * Drives the console game to check what the furnace shows on the client: the menu and flame height
 * of its screen, and the model each placed furnace draws for its heat level and facing. Each test
 * builds a furnace with the base class's helpers, issues commands through run, then reads the open
 * screen or the render output.
 */
package com.zalralor.createfurnace;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalralor.createfurnace.client.HeatBlastFurnaceScreen;
import com.zalralor.createfurnace.menu.HeatBlastFurnaceMenu;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;

import org.junit.jupiter.api.Test;

class ClientTest extends FurnaceTestBase {
    // The height of the flame drawn over the background, or 0 when none is.
    private int flameHeight() {
        // Renders the open screen into a recording GuiGraphics and keeps only its blits; each must
        // have found its texture, the first is the background, and a second, when present, is the
        // flame.
        GuiGraphics guiGraphics = new GuiGraphics();
        Minecraft.getInstance().screen.render(guiGraphics, 0, 0, 0.0F);
        List<GuiGraphics.Blit> blits = guiGraphics.drawn.stream().filter(GuiGraphics.Blit.class::isInstance).map(GuiGraphics.Blit.class::cast).toList();
        assertTrue(blits.stream().allMatch(GuiGraphics.Blit::found));
        return blits.size() > 1 ? blits.get(1).height() : 0;
    }

    @Test
    void anyPartOpensTheControllersMenuWhereFuelIsShiftClickedInAndItsFlameBurnsDown() {
        this.buildLarge(null);
        // Forms the large furnace, puts stone, a bucket and coal in hotbar slots 0 to 2, then uses
        // a back brick of the shell to open a screen.
        this.run("use 0 64 0", "give stone 5", "give bucket", "give coal 3", "use 1 65 2");
        HeatBlastFurnaceMenu menu = assertInstanceOf(HeatBlastFurnaceScreen.class, Minecraft.getInstance().screen).getMenu();
        // The fuel slot belongs to the controller at 0 64 0, not to the brick that was clicked.
        assertEquals(this.furnace(0, 64, 0), menu.getSlot(0).container);
        assertEquals(0, this.flameHeight());

        // Shift-clicks hotbar slots 0 to 2: stone and the bucket are not fuel and go to the first
        // main inventory slots, and the coal goes to the fuel slot.
        this.run("shift 28", "shift 29", "shift 30");
        assertEquals("3 minecraft:coal", this.furnace(0, 64, 0).getItem(0).toString());
        assertEquals("[5 minecraft:stone, 1 minecraft:bucket]", List.of(menu.getSlot(1).getItem(), menu.getSlot(2).getItem()).toString());
        this.run("tick");
        // Freshly lit coal shows the full 14 rows.
        assertEquals(14, this.flameHeight());
        this.run("tick 800");
        // About half of the coal's 1600 ticks are left, so the flame is ceil(0.5 * 13) + 1 = 8
        // rows.
        assertEquals(8, this.flameHeight());
        // The two unburnt coal go back to hotbar slot 8; a blaze cake then superheats, and after
        // 3000 of its 6000 ticks the flame follows the superheat time at 8 rows.
        this.run("shift 0", "give create:blaze_cake", "shift 28", "tick 3000");
        assertEquals("2 minecraft:coal", this.game.player.getInventory().getItem(8).toString());
        assertEquals(8, this.flameHeight());
    }

    private List<String> render() {
        // Lines for positions that drew nothing are dropped, leaving the furnaces that drew a
        // model.
        return this.run("render").lines().filter(line -> !line.endsWith("drew nothing")).toList();
    }

    @Test
    void eachFurnaceDrawsTheModelForItsHeatLevelTurnedToItsFacing() {
        this.buildLarge(null);
        // Places two furnace items while looking north and west; each builds a large furnace
        // facing the player.
        this.run("use 0 64 0", "give create_furnace:heat_blast_furnace 2", "use 20 64 0 north", "use 40 64 0 west");
        // Only controllers draw. The offset runs from the controller toward the middle of its
        // shell, and the turn follows the facing: 0 degrees for north, 180 for south and 270 for
        // east.
        assertEquals(List.of(
                "0 64 0 drew [create_furnace:block/create_3x3_furnace from block offset 0 0 1, turned 0 degrees, light 15728640]",
                "20 64 0 drew [create_furnace:block/create_3x3_furnace from block offset 0 0 -1, turned 180 degrees, light 15728640]",
                "40 64 0 drew [create_furnace:block/create_3x3_furnace from block offset -1 0 0, turned 270 degrees, light 15728640]"), this.render());

        // Adds a small furnace at 60 64 0 and lights the large one with coal; the next line
        // superheats the small one with a blaze cake.
        this.run("setblock 60 64 0 blast_furnace", "setblock 60 65 0 bricks", "use 60 64 0", "give coal", "use 0 64 0", "shift 28");
        this.run("give create:blaze_cake", "use 60 64 0", "shift 28", "tick");
        // Lit furnaces switch to the working model for coal and the superheated model for the
        // cake, and their light value changes too.
        assertEquals("0 64 0 drew [create_furnace:block/create_3x3_furnace_working from block offset 0 0 1, turned 0 degrees, light 15728848]", this.render().get(0));
        assertEquals("60 64 0 drew [create_furnace:block/create_1x1_furnace_superheated from block offset 0 0 0, turned 0 degrees, light 15728848]", this.render().get(3));
    }
}
