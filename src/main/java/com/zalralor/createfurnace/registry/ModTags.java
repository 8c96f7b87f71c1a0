/*
 * Defines tag keys used to match groups of blocks by tag rather than by specific block.
 */
package com.zalralor.createfurnace.registry;

import com.zalralor.createfurnace.CreateFurnace;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public final class ModTags {

    private ModTags() {
    }

    public static final class Blocks {
        private Blocks() {
        }

        /**
         * The key only names a block tag; its members come from tag data files, and it stays empty
         * if no file lists any.
         */
        public static final TagKey<Block> HEAT_BLAST_FURNACE_BRICKS = TagKey.create(
            Registries.BLOCK,
            CreateFurnace.id("heat_blast_furnace_bricks")
        );
    }
}
