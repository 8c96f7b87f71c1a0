// Stand-in for Create 6.0: a block a Mechanical Arm works with, through the block's item handler.
package com.simibubi.create.content.kinetics.mechanicalArm;

import com.simibubi.create.Create;

import java.util.Comparator;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;

import org.jetbrains.annotations.Nullable;

public class ArmInteractionPoint {
	protected final ArmInteractionPointType type;
	protected final Level level;
	protected final BlockPos pos;

	public ArmInteractionPoint(ArmInteractionPointType type, Level level, BlockPos pos, BlockState state) {
		this.type = type;
		this.level = level;
		this.pos = pos;
	}

	// The registered type of the highest priority that can make a point here makes it.
	public static @Nullable ArmInteractionPoint create(Level level, BlockPos pos, BlockState state) {
		return Create.ARM_INTERACTION_POINT_TYPES.keySet().stream()
				.map(Create.ARM_INTERACTION_POINT_TYPES::get)
				.sorted(Comparator.comparingInt(ArmInteractionPointType::getPriority).reversed())
				.filter(type -> type.canCreatePoint(level, pos, state))
				.findFirst()
				.map(type -> type.createPoint(level, pos, state))
				.orElse(null);
	}

	protected @Nullable IItemHandler getHandler() {
		return this.level.getCapability(Capabilities.ItemHandler.BLOCK, this.pos, null);
	}

	// What could not be put in is handed back.
	public ItemStack insert(ItemStack stack, boolean simulate) {
		IItemHandler handler = this.getHandler();
		for (int slot = 0; handler != null && slot < handler.getSlots() && !stack.isEmpty(); slot++) {
			stack = handler.insertItem(slot, stack, simulate);
		}
		return stack;
	}
}
