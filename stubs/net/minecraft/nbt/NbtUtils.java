// Stand-in for Minecraft 1.21.1.
package net.minecraft.nbt;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public final class NbtUtils {
	private NbtUtils() {
	}

	public static CompoundTag writeBlockState(BlockState state) {
		CompoundTag tag = new CompoundTag();
		tag.putString("Name", String.valueOf(BuiltInRegistries.BLOCK.getKey(state.getBlock())));
		if (!state.getValues().isEmpty()) {
			CompoundTag properties = new CompoundTag();
			state.getValues().forEach((property, value) -> properties.putString(property.getName(), property.valueName(value)));
			tag.put("Properties", properties);
		}
		return tag;
	}

	public static BlockState readBlockState(HolderLookup.RegistryLookup<Block> blocks, CompoundTag tag) {
		Block block = blocks.get(ResourceLocation.parse(tag.getString("Name")));
		if (block == null) {
			return Blocks.AIR.defaultBlockState();
		}
		BlockState state = block.defaultBlockState();
		CompoundTag properties = tag.getCompound("Properties");
		for (String name : properties.getAllKeys()) {
			Property<?> property = block.getStateDefinition().getProperty(name);
			if (property != null) {
				state = setValue(state, property, properties.getString(name));
			}
		}
		return state;
	}

	private static <T extends Comparable<T>> BlockState setValue(BlockState state, Property<T> property, String value) {
		return property.getValue(value).map(parsed -> state.setValue(property, parsed)).orElse(state);
	}
}
