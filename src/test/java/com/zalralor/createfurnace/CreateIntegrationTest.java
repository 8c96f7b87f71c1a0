/*
 * Checks how the furnaces work with Create's content in the console game: the boiler heat they
 * give to fluid tanks set on top, insertion and extraction from each side, mechanical arm
 * deposits, and moving a whole furnace on a contraption. Heat is read back from each tank's own
 * boiler heat. Item flow is read from the text that the insert, extract and arm commands print.
 */
package com.zalralor.createfurnace;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.simibubi.create.content.fluids.tank.FluidTankBlockEntity;

import com.zalralor.createfurnace.block.FurnaceType;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

import org.junit.jupiter.api.Test;

class CreateIntegrationTest extends FurnaceTestBase {
    /**
     * Reads the boiler heat of Create's tank at that position.
     */
    private int heat(int x, int y, int z) {
        return ((FluidTankBlockEntity) this.game.level.getBlockEntity(new BlockPos(x, y, z))).getBoilerHeat();
    }

    @Test
    void aTankOnASmallFurnaceIsToldTheHeatAtEachChange() {
        this.formSmall();
        this.run("setblock 0 66 0 create:fluid_tank");
        this.fuel("coal", 1);
        this.run("tick");
        // One coal gives the tank above a small furnace 9 heat.
        assertEquals(9, this.heat(0, 66, 0));
        this.run("give create:blaze_cake", "shift 28", "tick");
        // Superheating with a blaze cake doubles that to 18.
        assertEquals(18, this.heat(0, 66, 0));
        // 7600 ticks cover the coal's 1600 and the cake's 6000, after which the tank gets 0.
        this.run("tick 7600");
        assertEquals(0, this.heat(0, 66, 0));
    }

    @Test
    void theNineTanksOnALargeFurnaceShareItsHeat() {
        this.buildLarge(null);
        this.run("use 0 64 0");
        // These are the nine positions directly above the large furnace's top layer, for a
        // controller at 0 64 0 facing north.
        List<BlockPos> top = FurnaceType.LARGE.topContactPositions(new BlockPos(0, 64, 0), Direction.NORTH);
        top.forEach(pos -> this.run("setblock " + pos + " create:fluid_tank"));
        this.run("give coal", "use 0 64 0", "shift 28", "tick");
        List<Integer> heats = top.stream().map(pos -> this.heat(pos.getX(), pos.getY(), pos.getZ())).toList();
        // Coal's 14 heat is split over nine tanks: five get 2, and the other four share the
        // remaining 4.
        assertEquals(14, heats.stream().mapToInt(Integer::intValue).sum());
        assertEquals(5, heats.stream().filter(heat -> heat == 2).count());

        this.run("give create:blaze_cake", "shift 28", "tick");
        // Superheated, each of the nine gets 2, for 18 in all.
        top.forEach(pos -> assertEquals(2, this.heat(pos.getX(), pos.getY(), pos.getZ())));
    }

    @Test
    void hoppersPutFuelInFromTheSidesAndTakeOnlyTheEmptyBucketFromBelow() {
        this.formSmall();
        // Coal goes in from the north side and from above, and stone is turned away, so the fuel
        // slot holds 3 + 2 = 5 coal.
        this.run("insert 0 64 0 north coal 3", "insert 0 64 0 up coal 2", "insert 0 64 0 east stone 1");
        assertEquals("5 minecraft:coal", this.furnace(0, 64, 0).getItem(0).toString());
        // Extracting from below yields nothing while the slot holds coal, and the casing above
        // offers no item handler at all.
        assertTrue(this.run("extract 0 64 0 down 5").contains("extracted [0 minecraft:air]"));
        assertTrue(this.run("insert 0 65 0 north coal 1").contains("no item handler"));

        // A lava bucket in a second small furnace burns on the first tick and leaves its empty
        // bucket, which is then the one item that comes out from below.
        this.run("setblock 5 64 0 blast_furnace", "setblock 5 65 0 bricks", "use 5 64 0", "insert 5 64 0 west lava_bucket 1", "tick");
        assertTrue(this.run("extract 5 64 0 down 1").contains("extracted [1 minecraft:bucket]"));
        assertTrue(this.furnace(5, 64, 0).getItem(0).isEmpty());
    }

    @Test
    void aMechanicalArmDepositsFuelIntoTheControllerOnly() {
        this.formSmall();
        // The arm drops two coal into the controller's fuel slot; the casing and an unformed blast
        // furnace cannot become arm points.
        this.run("arm 0 64 0 coal 2", "setblock 5 64 0 blast_furnace");
        assertEquals("2 minecraft:coal", this.furnace(0, 64, 0).getItem(0).toString());
        assertTrue(this.run("arm 0 65 0 coal 1").contains("cannot make a point"));
        assertTrue(this.run("arm 5 64 0 coal 1").contains("cannot make a point"));
    }

    @Test
    void aContraptionTakesTheWholeFurnaceAndDrawsItsModel() {
        this.buildLarge(null);
        this.run("use 0 64 0", "give coal", "use 0 64 0", "shift 28", "tick");
        // Captures the box from -1 64 0 to 1 65 2, the whole large furnace, onto a contraption and
        // prints what it draws.
        String drawn = this.run("contraption -1 64 0 1 65 2");
        // Every block moved onto the contraption, leaving the level empty.
        assertTrue(this.game.level.getBlockStates().isEmpty());
        // The lit furnace draws its working model at offset 1 0 1 inside the contraption, and none
        // of its block entities uses its own renderer.
        assertTrue(drawn.contains("drew [create_furnace:block/create_3x3_furnace_working from block offset 1 0 1, turned 0 degrees"), drawn);
        assertTrue(drawn.contains("block entities drawn by their own renderer: 0"), drawn);
    }
}
