// Stand-in for Minecraft 1.21.1: a world of blocks, block entities and dropped items.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.neoforged.neoforge.capabilities.BlockCapability;

import org.jetbrains.annotations.Nullable;

public class Level implements BlockGetter {
	public final boolean isClientSide;
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
	private final List<DroppedItem> droppedItems = new ArrayList<>();
	private final WorldBorder worldBorder = new WorldBorder();

	public Level(boolean isClientSide) {
		this.isClientSide = isClientSide;
	}

	@Override
	public BlockState getBlockState(BlockPos pos) {
		return this.blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
	}

	// As Minecraft: the new state goes in first; the old state's onRemove then runs while the old block entity
	// is still there; a new block makes its block entity, the same block keeps its own.
	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		BlockState oldState = this.getBlockState(pos);
		if (oldState.equals(state)) {
			return false;
		}
		if (state.isAir()) {
			this.blocks.remove(pos);
		} else {
			this.blocks.put(pos, state);
		}

		oldState.onRemove(this, pos, state, false);

		if (state.hasBlockEntity() && this.getBlockState(pos).equals(state)) {
			BlockEntity blockEntity = this.blockEntities.get(pos);
			if (blockEntity == null) {
				blockEntity = ((BaseEntityBlock) state.getBlock()).newBlockEntity(pos, state);
				if (blockEntity != null) {
					this.setBlockEntity(blockEntity);
				}
			} else {
				blockEntity.setBlockState(state);
			}
		}
		return true;
	}

	public Map<BlockPos, BlockState> getBlockStates() {
		return Collections.unmodifiableMap(this.blocks);
	}

	@Override
	public @Nullable BlockEntity getBlockEntity(BlockPos pos) {
		return this.blockEntities.get(pos);
	}

	public void setBlockEntity(BlockEntity blockEntity) {
		blockEntity.setLevel(this);
		this.blockEntities.put(blockEntity.getBlockPos(), blockEntity);
	}

	public void removeBlockEntity(BlockPos pos) {
		this.blockEntities.remove(pos);
	}

	public List<BlockEntity> getBlockEntities() {
		return List.copyOf(this.blockEntities.values());
	}

	// Runs the ticker each block's getTicker hands out.
	public void tickBlockEntities() {
		for (BlockEntity blockEntity : this.getBlockEntities()) {
			BlockState state = this.getBlockState(blockEntity.getBlockPos());
			if (this.blockEntities.get(blockEntity.getBlockPos()) == blockEntity && state.getBlock() instanceof BaseEntityBlock block) {
				this.tick(block, state, blockEntity);
			}
		}
	}

	@SuppressWarnings("unchecked")
	private <T extends BlockEntity> void tick(BaseEntityBlock block, BlockState state, BlockEntity blockEntity) {
		BlockEntityTicker<T> ticker = block.getTicker(this, state, (BlockEntityType<T>) blockEntity.getType());
		if (ticker != null) {
			ticker.tick(this, blockEntity.getBlockPos(), state, (T) blockEntity);
		}
	}

	public <T, C> @Nullable T getCapability(BlockCapability<T, C> capability, BlockPos pos, @Nullable C context) {
		return capability.getCapability(this, pos, context);
	}

	// Capabilities are looked up afresh each time here, so there is no cache to clear.
	public void invalidateCapabilities(BlockPos pos) {
	}

	// Nothing in the stand-in reacts to neighbour updates or needs a client sync.
	public void updateNeighborsAt(BlockPos pos, Block block) {
	}

	public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
	}

	public void addDroppedItem(DroppedItem item) {
		this.droppedItems.add(item);
	}

	public List<DroppedItem> getDroppedItems() {
		return this.droppedItems;
	}

	public int getMinBuildHeight() {
		// These are fixed to overworld limits; Minecraft takes them from the dimension type.
		return -64;
	}

	public int getMaxBuildHeight() {
		return 320;
	}

	public WorldBorder getWorldBorder() {
		return this.worldBorder;
	}

	// No entity is simulated, so only blocks can be in the way.
	public boolean isUnobstructed(BlockState state, BlockPos pos, CollisionContext context) {
		return true;
	}

	public HolderLookup.Provider registryAccess() {
		return new HolderLookup.Provider() {
		};
	}

	public record DroppedItem(double x, double y, double z, ItemStack stack) {
	}

	public static final class WorldBorder {
		public boolean isWithinBounds(BlockPos pos) {
			// This is a fixed border; Minecraft's can be resized and moved.
			return Math.abs(pos.getX()) < 29_999_984 && Math.abs(pos.getZ()) < 29_999_984;
		}
	}
}
