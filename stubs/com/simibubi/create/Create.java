// Stand-in for Create 6.0: the Create content this mod's world needs, registered when the game starts.
package com.simibubi.create;

import com.mojang.serialization.MapCodec;
import com.simibubi.create.api.registry.CreateRegistries;
import com.simibubi.create.content.fluids.tank.FluidTankBlockEntity;
import com.simibubi.create.content.kinetics.mechanicalArm.ArmInteractionPointType;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public final class Create {
	public static final String ID = "create";
	public static final Registry<ArmInteractionPointType> ARM_INTERACTION_POINT_TYPES = new Registry<>(CreateRegistries.ARM_INTERACTION_POINT_TYPE);
	public static final Block FLUID_TANK = new FluidTankBlock();
	public static final BlockEntityType<FluidTankBlockEntity> FLUID_TANK_ENTITY = BlockEntityType.Builder.<FluidTankBlockEntity>of(
			(pos, state) -> new FluidTankBlockEntity(Create.FLUID_TANK_ENTITY, pos, state), FLUID_TANK).build(null);

	private Create() {
	}

	/**
	 * A bare block whose only behaviour is creating its block entity, unlike Create's fluid tank
	 * block, which also joins neighbouring tanks into one multiblock tank and holds fluid.
	 */
	private static final class FluidTankBlock extends BaseEntityBlock {
		private FluidTankBlock() {
			super(Properties.of());
		}

		@Override
		protected MapCodec<FluidTankBlock> codec() {
			return simpleCodec(properties -> new FluidTankBlock());
		}

		@Override
		public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
			return FLUID_TANK_ENTITY.create(pos, state);
		}
	}

	public static void register() {
		BuiltInRegistries.BLOCK.register(asResource("fluid_tank"), FLUID_TANK);
		BuiltInRegistries.BLOCK_ENTITY_TYPE.register(asResource("fluid_tank"), FLUID_TANK_ENTITY);
		Items.register(asResource("blaze_cake"), new Item(new Item.Properties()));
		Items.register(asResource("creative_blaze_cake"), new Item(new Item.Properties().stacksTo(1)));
	}

	public static ResourceLocation asResource(String path) {
		return ResourceLocation.fromNamespaceAndPath(ID, path);
	}
}
