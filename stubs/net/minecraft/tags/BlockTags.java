// Stand-in for Minecraft 1.21.1.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
	public static final TagKey<Block> MINEABLE_WITH_PICKAXE = create("mineable/pickaxe");
	public static final TagKey<Block> NEEDS_STONE_TOOL = create("needs_stone_tool");

	private BlockTags() {
	}

	private static TagKey<Block> create(String path) {
		return TagKey.create(Registries.BLOCK, ResourceLocation.withDefaultNamespace(path));
	}
}
