/*
 * Checks how heat blast furnaces form, place, break and reload in the console game. It covers
 * which layouts the validator accepts and what message key it gives when it refuses, which blocks
 * each part becomes, and what comes back when the structure is broken. The large form is a 3 by 3
 * by 2 shell with the blast furnace in the middle of its front bottom row; the small form is one
 * brick on a blast furnace.
 */
package com.zalralor.createfurnace;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalralor.createfurnace.block.FurnaceType;
import com.zalralor.createfurnace.block.HeatBlastFurnaceBlock;
import com.zalralor.createfurnace.block.HeatBlastFurnacePart;
import com.zalralor.createfurnace.block.entity.HeatBlastFurnaceBlockEntity;
import com.zalralor.createfurnace.integration.CreateFurnaceHeatLevel;
import com.zalralor.createfurnace.multiblock.HeatMultiblockValidator;
import com.zalralor.createfurnace.registry.ModBlocks;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

class MultiblockTest extends FurnaceTestBase {
    /**
     * Runs the validator directly and returns only its message key.
     */
    private String validate(int x, int y, int z) {
        return HeatMultiblockValidator.validate(this.game.level, new BlockPos(x, y, z)).messageKey();
    }

    @Test
    void aBrickOnABlastFurnaceFormsASmallFurnaceAndStoneDoesNot() {
        this.formSmall();
        assertTrue(this.state(0, 64, 0).is(ModBlocks.SMALL_HEAT_BLAST_FURNACE.get()));
        // The casing is the same block in the same state as the controller apart from its part.
        assertEquals(this.state(0, 64, 0).setValue(HeatBlastFurnaceBlock.PART, HeatBlastFurnacePart.CASING), this.state(0, 65, 0));

        this.run("setblock 5 64 0 blast_furnace", "setblock 5 65 0 stone", "use 5 64 0");
        assertTrue(this.state(5, 64, 0).is(Blocks.BLAST_FURNACE));
        // Stone is not a brick, so the blast furnace stays and the validator names the brick rule.
        assertEquals("message.create_furnace.only_bricks", this.validate(5, 64, 0));
    }

    @Test
    void aFullShellOfMixedBricksFormsALargeFurnaceThoughItsTopBrickWouldMakeASmallOne() {
        this.buildLarge(null);
        // Although the brick at 0 65 0 alone would make a small furnace, the full shell makes a
        // large one.
        this.run("use 0 64 0");
        for (BlockPos pos : FurnaceType.LARGE.positions(new BlockPos(0, 64, 0), Direction.NORTH)) {
            assertTrue(this.state(pos.getX(), pos.getY(), pos.getZ()).is(ModBlocks.HEAT_BLAST_FURNACE.get()));
            // All eighteen positions become furnace blocks, and only the blast furnace's position
            // is the controller.
            assertEquals(pos.equals(new BlockPos(0, 64, 0)), this.furnace(pos.getX(), pos.getY(), pos.getZ()).isController());
        }
        // Every part, controller or not, has its own block entity: 3 × 3 × 2 = 18.
        assertEquals(18, this.game.level.getBlockEntities().size());
    }

    @Test
    void aGapAboveTheBlastFurnaceLeavesTheBlocksAndAnotherGapFormsASmallOne() {
        this.buildLarge("0 65 0");
        // Without the brick above the blast furnace neither form is complete, and using it changes
        // nothing.
        assertEquals("message.create_furnace.structure_incomplete", this.validate(0, 64, 0));
        this.run("use 0 64 0");
        assertTrue(this.state(0, 64, 0).is(Blocks.BLAST_FURNACE));

        // Refilling that gap and removing the back corner 1 65 2 spoils the large form but allows
        // the small one, so the other bricks stay as they were.
        this.run("setblock 0 65 0 bricks", "setblock 1 65 2 air", "use 0 64 0");
        assertTrue(this.state(0, 64, 0).is(ModBlocks.SMALL_HEAT_BLAST_FURNACE.get()));
        assertTrue(this.state(0, 64, 1).is(Blocks.MUD_BRICKS));
        // Validating from a brick rather than a blast furnace gives the position message.
        assertEquals("message.create_furnace.blast_furnace_position", this.validate(0, 64, 1));
    }

    @Test
    void theItemsPlaceEveryPartFacingThePlayerUnlessABlockIsInTheWay() {
        // Looking north at 0 64 0, the item builds a large furnace whose parts face south, toward
        // the player, and stretch away to z -2.
        this.run("give create_furnace:heat_blast_furnace 2", "use 0 64 0 north");
        assertEquals(Direction.SOUTH, this.state(-1, 65, -2).getValue(HeatBlastFurnaceBlock.FACING));
        assertTrue(this.furnace(0, 64, 0).isStructureValid());

        // A stone in one of the parts' positions stops the placement: nothing is placed, and the
        // item is not used up.
        this.run("setblock 10 65 -1 stone", "use 10 64 0 north");
        assertTrue(this.state(10, 64, 0).isAir());
        assertEquals(1, this.game.player.getInventory().getItem(0).getCount());
    }

    @Test
    void breakingAnyPartPutsBackTheBlocksItWasMadeOfAndDropsTheFuel() {
        this.buildLarge(null);
        // Takes a snapshot of the bricks and blast furnace before forming.
        Map<BlockPos, BlockState> built = Map.copyOf(this.game.level.getBlockStates());
        this.run("use 0 64 0", "give coal 5", "use 0 64 0", "shift 28", "tick", "break 1 65 2");
        // Breaking one brick part undoes the whole structure and restores every original block; it
        // drops the four coal left after one began burning.
        assertEquals(built, this.game.level.getBlockStates());
        assertEquals("[4 minecraft:coal]", this.game.level.getDroppedItems().stream().map(item -> item.stack()).toList().toString());

        this.formSmall();
        // Breaking the small furnace's controller still puts its brick back.
        this.run("break 0 64 0");
        assertTrue(this.state(0, 65, 0).is(Blocks.BRICKS));
    }

    @Test
    void aReloadedFurnaceKeepsItsPartsFuelBurnTimesAndHeat() {
        this.formSmall();
        this.fuel("coal", 3);
        // After the reload, the controller keeps its burn times, heat level, remaining coal and
        // the casing's lit flag; 11 ticks in all leave 1600 − 10 = 1590, since the first only
        // lights the coal.
        this.run("tick 10", "reload", "tick");
        HeatBlastFurnaceBlockEntity controller = this.furnace(0, 64, 0);
        assertEquals(List.of(1590, 1600, CreateFurnaceHeatLevel.HEATED), List.of(controller.getBurnTime(), controller.getBurnTimeTotal(), controller.getHeatLevel()));
        assertEquals("2 minecraft:coal", controller.getItem(0).toString());
        assertTrue(this.state(0, 65, 0).getValue(HeatBlastFurnaceBlock.LIT));
    }
}
