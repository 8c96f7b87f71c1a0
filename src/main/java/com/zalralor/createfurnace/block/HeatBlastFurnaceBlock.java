/*
 * Defines the furnace block used for every part of a multiblock. Placement turns the front toward
 * the placer, and the state records facing, a lit flag, the part role and a Create blaze burner
 * heat level, while the server ticker drives the block entity. Clicking any part looks up that
 * part's controller entity and opens the controller's menu. Removal, other than state changes
 * within the same block, captures a restore plan from HeatMultiblockManager before the standard
 * removal and applies it afterwards, unless the level is client side or a restore or physical
 * assembly is already running.
 */
package com.zalralor.createfurnace.block;

import com.zalralor.createfurnace.block.entity.HeatBlastFurnaceBlockEntity;
import com.zalralor.createfurnace.integration.PhysicalAssemblyCompat;
import com.zalralor.createfurnace.multiblock.HeatMultiblockManager;
import com.zalralor.createfurnace.registry.ModBlockEntityTypes;
import com.mojang.serialization.MapCodec;
import com.simibubi.create.content.processing.burner.BlazeBurnerBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class HeatBlastFurnaceBlock extends BaseEntityBlock {
    /**
     * Decoding rebuilds the block through the public constructor, which always chooses LARGE, so a
     * subclass with another type supplies its own codec.
     */
    public static final MapCodec<HeatBlastFurnaceBlock> CODEC = simpleCodec(HeatBlastFurnaceBlock::new);
    /**
     * Two blocks tall in pixel units (32 of 16), covering the controller and the block above it
     * that a SMALL furnace occupies.
     */
    private static final VoxelShape SMALL_CONTROLLER_SHAPE = Block.box(0.0, 0.0, 0.0, 16.0, 32.0, 16.0);
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;
    public static final BooleanProperty LIT = BlockStateProperties.LIT;
    public static final EnumProperty<HeatBlastFurnacePart> PART = EnumProperty.create("part", HeatBlastFurnacePart.class);
    public static final EnumProperty<BlazeBurnerBlock.HeatLevel> HEAT_LEVEL = BlazeBurnerBlock.HEAT_LEVEL;
    private final FurnaceType furnaceType;

    public HeatBlastFurnaceBlock(Properties properties) {
        this(properties, FurnaceType.LARGE);
    }

    protected HeatBlastFurnaceBlock(Properties properties, FurnaceType furnaceType) {
        super(properties);
        this.furnaceType = furnaceType;
        registerDefaultState(stateDefinition.any()
                .setValue(FACING, Direction.NORTH)
                .setValue(LIT, false)
                .setValue(PART, HeatBlastFurnacePart.CONTROLLER)
                .setValue(HEAT_LEVEL, BlazeBurnerBlock.HeatLevel.NONE));
    }

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING, LIT, PART, HEAT_LEVEL);
    }

    @Override
    public @Nullable BlockState getStateForPlacement(BlockPlaceContext context) {
        // The front faces the player: someone looking north places a furnace with FACING south.
        return defaultBlockState()
                .setValue(FACING, context.getHorizontalDirection().getOpposite())
                .setValue(PART, HeatBlastFurnacePart.CONTROLLER)
                .setValue(HEAT_LEVEL, BlazeBurnerBlock.HeatLevel.NONE);
    }

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        // The standard block model path draws nothing for any state of this block.
        return RenderShape.INVISIBLE;
    }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Only a SMALL controller gets the tall box; casing parts and LARGE blocks use the
        // inherited shape.
        if (furnaceType == FurnaceType.SMALL && state.getValue(PART) == HeatBlastFurnacePart.CONTROLLER) {
            return SMALL_CONTROLLER_SHAPE;
        }
        return super.getShape(state, level, pos, context);
    }

    @Override
    public @Nullable BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new HeatBlastFurnaceBlockEntity(pos, state);
    }

    public FurnaceType getFurnaceType() {
        return furnaceType;
    }

    protected BlockEntityType<? extends HeatBlastFurnaceBlockEntity> getBlockEntityType() {
        return ModBlockEntityTypes.HEAT_BLAST_FURNACE.get();
    }

    @Override
    public <T extends BlockEntity> @Nullable BlockEntityTicker<T> getTicker(
            Level level,
            BlockState state,
            BlockEntityType<T> blockEntityType
    ) {
        // No ticker on the client, and none for an entity type other than this block's; that check
        // also makes the cast below hold.
        if (level.isClientSide || blockEntityType != getBlockEntityType()) {
            return null;
        }

        return (tickerLevel, tickerPos, tickerState, tickerBlockEntity) -> HeatBlastFurnaceBlockEntity.serverTick(
                tickerLevel,
                tickerPos,
                tickerState,
                (HeatBlastFurnaceBlockEntity) tickerBlockEntity
        );
    }

    @Override
    protected InteractionResult useWithoutItem(
            BlockState state,
            Level level,
            BlockPos pos,
            Player player,
            BlockHitResult hitResult
    ) {
        return openController(level, pos, player);
    }

    @Override
    protected ItemInteractionResult useItemOn(
            ItemStack stack,
            BlockState state,
            Level level,
            BlockPos pos,
            Player player,
            InteractionHand hand,
            BlockHitResult hitResult
    ) {
        InteractionResult result = openController(level, pos, player);
        // If no controller menu opened, the click falls back to the default block interaction
        // instead of consuming the item use.
        return result.consumesAction() ? ItemInteractionResult.SUCCESS : ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    /**
     * Any part, controller or casing, redirects to its controller's block entity, so an opened
     * menu belongs to the controller; PASS when no furnace entity or no controller is found.
     */
    private InteractionResult openController(Level level, BlockPos pos, Player player) {
        if (!(level.getBlockEntity(pos) instanceof HeatBlastFurnaceBlockEntity part)) {
            return InteractionResult.PASS;
        }

        HeatBlastFurnaceBlockEntity controller = part.getController();
        if (controller == null) {
            return InteractionResult.PASS;
        }

        if (!level.isClientSide && player instanceof ServerPlayer serverPlayer) {
            // The controller's position is written to the open buffer so the client can locate the
            // same controller.
            serverPlayer.openMenu(controller, buffer -> buffer.writeBlockPos(controller.getBlockPos()));
        }

        // SUCCESS on the client and CONSUME on the server, so the hand swing plays only on the
        // client side.
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    @Override
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        // Same-block replacements, such as toggling LIT or HEAT_LEVEL, keep the block entity and
        // skip both removal and restoration.
        if (state.is(newState.getBlock())) {
            return;
        }

        // Plain removal with no restore plan when client side, while a restore is in progress, or
        // during physical assembly.
        if (level.isClientSide || HeatMultiblockManager.isRestoring() || PhysicalAssemblyCompat.isPhysicalAssemblyInProgress()) {
            super.onRemove(state, level, pos, newState, movedByPiston);
            return;
        }

        // The plan is taken before super.onRemove, which clears the block entity at this position,
        // so anything read from it is still present; a null plan means nothing is restored.
        HeatMultiblockManager.RestorePlan restorePlan = HeatMultiblockManager.captureRestorePlan(level, pos);
        super.onRemove(state, level, pos, newState, movedByPiston);

        if (restorePlan != null) {
            HeatMultiblockManager.restore(level, restorePlan);
        }
    }
}
