// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.block.state;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public record BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
	public Block getBlock() {
		return this.block;
	}

	public Map<Property<?>, Comparable<?>> getValues() {
		return Collections.unmodifiableMap(this.values);
	}

	public boolean hasProperty(Property<?> property) {
		return this.values.containsKey(property);
	}

	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>> T getValue(Property<T> property) {
		if (!this.values.containsKey(property)) {
			throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + this.block);
		}
		return (T) this.values.get(property);
	}

	/**
	 * Each call builds a new record, equal by value to any state with the same values; Minecraft
	 * hands back one shared instance for each combination.
	 */
	public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
		if (!this.values.containsKey(property)) {
			throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + this.block);
		}
		if (!property.getPossibleValues().contains(value)) {
			throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + this.block);
		}
		Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(this.values);
		changed.put(property, value);
		return new BlockState(this.block, changed);
	}

	public boolean is(Block other) {
		return this.block == other;
	}

	/**
	 * Always false in this stub; Minecraft checks whether the block is in the tag.
	 */
	public boolean is(TagKey<Block> tag) {
		return false;
	}

	public boolean isAir() {
		return this.block == Blocks.AIR;
	}

	/**
	 * Only BaseEntityBlock counts here; Minecraft asks whether the block is an EntityBlock.
	 */
	public boolean hasBlockEntity() {
		return this.block instanceof BaseEntityBlock;
	}

	/**
	 * Always true here; Minecraft asks the block whether it can stay at this position.
	 */
	public boolean canSurvive(BlockGetter level, BlockPos pos) {
		return true;
	}

	/**
	 * Only air can be replaced here; Minecraft also lets replaceable blocks such as grass or water
	 * be replaced.
	 */
	public boolean canBeReplaced(BlockPlaceContext context) {
		return this.isAir();
	}

	public VoxelShape getShape(BlockGetter level, BlockPos pos, CollisionContext context) {
		return this.block.getShape(this, level, pos, context);
	}

	public boolean isCollisionShapeFullBlock(BlockGetter level, BlockPos pos) {
		return this.getShape(level, pos, CollisionContext.empty()).isFullBlock();
	}

	public int getLightEmission() {
		return this.block.properties.lightEmission.applyAsInt(this);
	}

	/**
	 * Gives the packed position itself, where Minecraft hashes the position into the seed.
	 */
	public long getSeed(BlockPos pos) {
		return pos.asLong();
	}

	public ItemInteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand, BlockHitResult hitResult) {
		return this.block.useItemOn(stack, this, level, hitResult.getBlockPos(), player, hand, hitResult);
	}

	public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hitResult) {
		return this.block.useWithoutItem(this, level, hitResult.getBlockPos(), player, hitResult);
	}

	public void onRemove(Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
		this.block.onRemove(this, level, pos, newState, movedByPiston);
	}

	@Override
	public String toString() {
		String properties = this.values.isEmpty() ? "" : this.values.entrySet().stream()
				.map(entry -> entry.getKey().getName() + "=" + entry.getKey().valueName(entry.getValue()))
				.collect(Collectors.joining(",", "[", "]"));
		return BuiltInRegistries.BLOCK.getKey(this.block) + properties;
	}
}
