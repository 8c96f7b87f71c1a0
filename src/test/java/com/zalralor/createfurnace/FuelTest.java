/*
 * Checks the furnace's fuel rules in the console game: how long coal heats and how that shows on
 * every block of the structure, blaze cakes that superheat for 6000 ticks, a creative blaze cake
 * that never runs out, lava that leaves its bucket, and heat that goes out once the structure is
 * broken. Each test forms a furnace, fuels it through the menu and advances time with tick.
 */
package com.zalralor.createfurnace;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.simibubi.create.content.processing.burner.BlazeBurnerBlock.HeatLevel;
import com.zalralor.createfurnace.block.HeatBlastFurnaceBlock;
import com.zalralor.createfurnace.integration.CreateFurnaceHeatLevel;

import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

class FuelTest extends FurnaceTestBase {
    /**
     * These tests' levels hold only furnace parts, and each part must show the same lit flag and
     * Create heat level.
     */
    private void assertEveryPart(boolean lit, HeatLevel heatLevel) {
        for (BlockState part : this.game.level.getBlockStates().values()) {
            assertEquals(lit, part.getValue(HeatBlastFurnaceBlock.LIT));
            assertEquals(heatLevel, part.getValue(HeatBlastFurnaceBlock.HEAT_LEVEL));
        }
    }

    @Test
    void coalHeatsEveryPartForItsBurnTime() {
        this.buildLarge(null);
        this.run("use 0 64 0", "give coal", "use 0 64 0", "shift 28", "tick");
        // Coal shows as Create's KINDLED on the blocks, while the controller itself reports
        // HEATED.
        this.assertEveryPart(true, HeatLevel.KINDLED);
        // The first tick lights the coal and each later tick uses one of its 1600, so 1 + 1599
        // ticks still leave it heated and one more puts it out.
        this.run("tick 1599");
        assertEquals(CreateFurnaceHeatLevel.HEATED, this.furnace(0, 64, 0).getHeatLevel());
        this.run("tick");
        this.assertEveryPart(false, HeatLevel.NONE);
    }

    @Test
    void aBlazeCakeSetIntoTheSlotSuperheatsAtOnceFor6000Ticks() {
        this.formSmall();
        this.fuel("create:blaze_cake", 2);
        // The first cake is used as soon as it is set in, before any tick.
        assertEquals(6000, this.furnace(0, 64, 0).getSuperheatedTime());
        this.run("tick 6000");
        this.assertEveryPart(true, HeatLevel.SEETHING);
        assertEquals("1 create:blaze_cake", this.furnace(0, 64, 0).getItem(0).toString());
        this.run("tick");
        assertEquals(5999, this.furnace(0, 64, 0).getSuperheatedTime());
        // A cake added while superheated does not reset the remaining time.
        this.fuel("create:blaze_cake", 1);
        assertEquals(5999, this.furnace(0, 64, 0).getSuperheatedTime());
    }

    @Test
    void aCreativeBlazeCakeSuperheatsForEverAndALavaBucketLeavesItsBucket() {
        this.formSmall();
        this.fuel("create:creative_blaze_cake", 1);
        // The creative cake stays in the slot and keeps the furnace superheated through 20000
        // ticks.
        this.run("tick 20000");
        this.assertEveryPart(true, HeatLevel.SEETHING);
        assertEquals("1 create:creative_blaze_cake", this.furnace(0, 64, 0).getItem(0).toString());

        this.run("shift 0");
        this.fuel("lava_bucket", 1);
        // Lava burns 20000 ticks: the first tick lights it and the other 29 each take one, leaving
        // 19971, and the bucket stays in the slot.
        this.run("tick 30");
        assertEquals("1 minecraft:bucket", this.furnace(0, 64, 0).getItem(0).toString());
        assertEquals(19971, this.furnace(0, 64, 0).getBurnTime());
    }

    @Test
    void heatGoesOutWhenTheStructureIsBroken() {
        this.formSmall();
        this.fuel("coal", 4);
        // Moving the casing away on a contraption breaks the structure, and the next tick puts the
        // fire out.
        this.run("tick", "contraption 0 65 0 0 65 0", "tick");
        assertFalse(this.state(0, 64, 0).getValue(HeatBlastFurnaceBlock.LIT));
        assertEquals(CreateFurnaceHeatLevel.NONE, this.furnace(0, 64, 0).getHeatLevel());
    }
}
