// Stand-in for Create 6.0: a fluid tank used as a boiler; it takes the heat the heater below it gives.
package com.simibubi.create.content.fluids.tank;

import com.simibubi.create.api.boiler.BoilerHeater;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class FluidTankBlockEntity extends BlockEntity {
	private int boilerHeat;

	public FluidTankBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(type, pos, state);
	}

	public int getBoilerHeat() {
		return this.boilerHeat;
	}

	// Asks the heater below again; a block that is no heater, or a heater giving less than nothing, adds nothing.
	public void updateBoilerTemperature() {
		if (this.level == null) {
			return;
		}
		BlockPos heaterPos = this.worldPosition.below();
		BlockState heaterState = this.level.getBlockState(heaterPos);
		BoilerHeater heater = BoilerHeater.REGISTRY.get(heaterState.getBlock());
		float heat = heater == null ? 0.0F : heater.getHeat(this.level, heaterPos, heaterState);
		this.boilerHeat = Math.max(0, (int) heat);
		this.setChanged();
	}

	@Override
	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
		tag.putInt("BoilerHeat", this.boilerHeat);
	}

	@Override
	protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
		this.boilerHeat = tag.getInt("BoilerHeat");
	}
}
