// Stand-in for Minecraft 1.21.1: the vanilla blocks the mod and its world need.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public final class Blocks {
	public static final Block AIR = register("air");
	public static final Block STONE = register("stone");
	/**
	 * Here only a block with facing and lit; Minecraft's blast furnace also has a block entity, a
	 * menu and smelting.
	 */
	public static final Block BLAST_FURNACE = register("blast_furnace", new HorizontalDirectionalBlock(BlockBehaviour.Properties.of()
			.lightLevel(state -> state.getValue(BlockStateProperties.LIT) ? 13 : 0)) {
		@Override
		protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
			builder.add(FACING, BlockStateProperties.LIT);
		}
	});
	public static final Block BRICKS = register("bricks");
	public static final Block STONE_BRICKS = register("stone_bricks");
	public static final Block MOSSY_STONE_BRICKS = register("mossy_stone_bricks");
	public static final Block CRACKED_STONE_BRICKS = register("cracked_stone_bricks");
	public static final Block CHISELED_STONE_BRICKS = register("chiseled_stone_bricks");
	public static final Block NETHER_BRICKS = register("nether_bricks");
	public static final Block RED_NETHER_BRICKS = register("red_nether_bricks");
	public static final Block END_STONE_BRICKS = register("end_stone_bricks");
	public static final Block DEEPSLATE_BRICKS = register("deepslate_bricks");
	public static final Block CRACKED_DEEPSLATE_BRICKS = register("cracked_deepslate_bricks");
	public static final Block POLISHED_BLACKSTONE_BRICKS = register("polished_blackstone_bricks");
	public static final Block CRACKED_POLISHED_BLACKSTONE_BRICKS = register("cracked_polished_blackstone_bricks");
	public static final Block MUD_BRICKS = register("mud_bricks");
	public static final Block PRISMARINE_BRICKS = register("prismarine_bricks");
	public static final Block TUFF_BRICKS = register("tuff_bricks");
	public static final Block CHISELED_TUFF_BRICKS = register("chiseled_tuff_bricks");

	private Blocks() {
	}

	private static Block register(String name) {
		return register(name, new Block(BlockBehaviour.Properties.of()));
	}

	private static <B extends Block> B register(String name, B block) {
		return BuiltInRegistries.BLOCK.register(ResourceLocation.withDefaultNamespace(name), block);
	}
}
