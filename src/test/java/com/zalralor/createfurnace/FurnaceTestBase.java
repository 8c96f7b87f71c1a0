/*
 * Provides shared helpers for the console-game tests: run issues commands and returns just their
 * output, state and furnace read the level, and buildLarge, formSmall and fuel set up furnaces.
 * Each test instance gets its own game writing into one buffer, which run clears before each
 * batch.
 */
package com.zalralor.createfurnace;

import static org.junit.jupiter.api.Assertions.assertFalse;

import com.zalralor.createfurnace.block.entity.HeatBlastFurnaceBlockEntity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.client.main.ConsoleGame;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/** Plays the console game; the large furnace's blast furnace stands at 0 64 0 facing north, its bricks behind it to the south. */
abstract class FurnaceTestBase {
    /**
     * The shell's bricks cycle through these six kinds, so a large shell mixes them.
     */
    static final String[] BRICKS = {"bricks", "stone_bricks", "nether_bricks", "mud_bricks", "tuff_bricks", "deepslate_bricks"};

    final ByteArrayOutputStream output = new ByteArrayOutputStream();
    final ConsoleGame game = new ConsoleGame(new PrintStream(this.output, true));

    String run(String... commands) {
        this.output.reset();
        for (String command : commands) {
            this.game.run(command);
        }
        // Any command that prints an error fails the test and shows the whole output.
        assertFalse(this.output.toString().contains("error:"), this.output::toString);
        return this.output.toString();
    }

    BlockState state(int x, int y, int z) {
        return this.game.level.getBlockState(new BlockPos(x, y, z));
    }

    HeatBlastFurnaceBlockEntity furnace(int x, int y, int z) {
        return (HeatBlastFurnaceBlockEntity) this.game.level.getBlockEntity(new BlockPos(x, y, z));
    }

    /**
     * Fills the box x -1..1, y 64..65, z 0..2 with 17 bricks around the blast furnace at 0 64 0,
     * leaving out skipped when it names a position as "x y z"; null leaves nothing out. It does
     * not form the furnace.
     */
    void buildLarge(String skipped) {
        this.run("setblock 0 64 0 blast_furnace north");
        int brick = 0;
        for (int y = 64; y <= 65; y++) {
            for (int x = -1; x <= 1; x++) {
                for (int z = 0; z <= 2; z++) {
                    String pos = x + " " + y + " " + z;
                    if (!pos.equals("0 64 0") && !pos.equals(skipped)) {
                        this.run("setblock " + pos + " " + BRICKS[brick++ % BRICKS.length]);
                    }
                }
            }
        }
    }

    void formSmall() {
        // Places a one-brick casing above a south-facing blast furnace, and use forms the small
        // furnace.
        this.run("setblock 0 64 0 blast_furnace south", "setblock 0 65 0 bricks", "use 0 64 0");
    }

    // Opens the controller's menu from the casing above it and shift-clicks the held stack (hotbar slot 0) into the fuel slot.
    void fuel(String item, int count) {
        this.run("give " + item + " " + count, "use 0 65 0", "shift 28");
    }
}
