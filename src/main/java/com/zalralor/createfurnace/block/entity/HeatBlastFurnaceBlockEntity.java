/*
 * Drives a multiblock heat source in which one controller block entity burns fuel from a single
 * slot and casing entities only store a link back to it. Each server tick, serverTick checks the
 * structure, advances the fuel timers through tickFuel and, when the heat level or the block
 * states differ, calls setStructureHeatLevel. That method rewrites LIT and HEAT_LEVEL on every
 * part, notifies heat consumers and resends the controller to clients. Special fuel gives a fixed
 * superheated span, a creative blaze cake keeps the furnace superheated without being used up, and
 * other fuel burns for its burn time. The same state is saved to NBT, sent to clients and exposed
 * to the menu as four ContainerData values.
 */
package com.zalralor.createfurnace.block.entity;

import com.zalralor.createfurnace.automation.CreateFurnaceOutputItemHandler;
import com.zalralor.createfurnace.automation.FuelOnlyItemHandler;
import com.zalralor.createfurnace.block.FurnaceType;
import com.zalralor.createfurnace.block.HeatBlastFurnaceBlock;
import com.zalralor.createfurnace.block.HeatBlastFurnacePart;
import com.zalralor.createfurnace.fuel.CreateFurnaceSpecialFuelHandler;
import com.zalralor.createfurnace.fuel.HeatFuelHandler;
import com.zalralor.createfurnace.integration.CreateFurnaceHeatAdapter;
import com.zalralor.createfurnace.integration.CreateFurnaceHeatLevel;
import com.zalralor.createfurnace.menu.HeatBlastFurnaceMenu;
import com.zalralor.createfurnace.registry.ModBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.IItemHandler;

import org.jetbrains.annotations.Nullable;

/**
 * Acts as its own one-slot Container and its own ContainerData, so the menu reads and writes items
 * and timers on this object directly.
 */
public class HeatBlastFurnaceBlockEntity extends BlockEntity implements MenuProvider, Container, ContainerData {
    public static final int FUEL_SLOT = 0;

    private static final int INVENTORY_SIZE = 1;

    private final NonNullList<ItemStack> items = NonNullList.withSize(INVENTORY_SIZE, ItemStack.EMPTY);
    private final IItemHandler automationItemHandler = new FuelOnlyItemHandler(this);
    private final IItemHandler outputAutomationItemHandler = new CreateFurnaceOutputItemHandler(this);
    /**
     * True only for the entity that ticks and burns fuel; casing entities keep false and just hold
     * controllerPos.
     */
    private boolean controller;
    /**
     * Last availability that was applied, so capabilities are invalidated only when the value
     * flips and not on every tick.
     */
    private boolean automationCapabilityAvailable;
    /**
     * Stays ZERO until initialize or a load sets it; a loaded controller always points at its own
     * position.
     */
    private BlockPos controllerPos = BlockPos.ZERO;
    private Direction facing = Direction.NORTH;
    /**
     * Block state passed to initialize, air by default; it is only stored, saved and returned
     * here.
     */
    private BlockState originalState = Blocks.AIR.defaultBlockState();
    /**
     * Ticks left on the current ordinary fuel item; frozen while superheatedTime is running.
     */
    private int burnTime;
    /**
     * Full burn time of the last ordinary item, kept beside burnTime so the menu can show
     * progress.
     */
    private int burnTimeTotal;
    /**
     * Ticks left on special fuel; while above zero it takes priority over ordinary burning.
     */
    private int superheatedTime;
    private CreateFurnaceHeatLevel heatLevel = CreateFurnaceHeatLevel.NONE;

    public HeatBlastFurnaceBlockEntity(BlockPos pos, BlockState state) {
        this(ModBlockEntityTypes.HEAT_BLAST_FURNACE.get(), pos, state);
    }

    protected HeatBlastFurnaceBlockEntity(BlockEntityType<? extends HeatBlastFurnaceBlockEntity> blockEntityType, BlockPos pos, BlockState state) {
        super(blockEntityType, pos, state);
    }

    /**
     * Sets the multiblock link, then marks the entity dirty and pushes a block update so clients
     * get the link without waiting for a chunk resend.
     */
    public void initialize(boolean controller, BlockPos controllerPos, Direction facing, BlockState originalState) {
        this.controller = controller;
        this.controllerPos = controllerPos;
        this.facing = facing;
        this.originalState = originalState;
        this.setChanged();
        this.syncToClient();
    }

    /**
     * Returns early unless this entity is flagged as controller and its block state is the
     * CONTROLLER part, so casing entities never burn fuel.
     */
    public static void serverTick(Level level, BlockPos pos, BlockState state, HeatBlastFurnaceBlockEntity blockEntity) {
        if (!blockEntity.controller || !(state.getBlock() instanceof HeatBlastFurnaceBlock)) {
            return;
        }

        HeatBlastFurnacePart part = state.getValue(HeatBlastFurnaceBlock.PART);
        if (part != HeatBlastFurnacePart.CONTROLLER) {
            return;
        }

        boolean structureValid = blockEntity.isStructureValid();
        blockEntity.updateAutomationAvailability(structureValid);
        if (!structureValid) {
            // Turns heat off only if the field or the LIT state still shows heat, so an invalid
            // furnace is not rewritten on every tick.
            if (blockEntity.heatLevel != CreateFurnaceHeatLevel.NONE || state.getValue(HeatBlastFurnaceBlock.LIT)) {
                blockEntity.setStructureHeatLevel(CreateFurnaceHeatLevel.NONE);
            }
            return;
        }

        CreateFurnaceHeatLevel previousLevel = blockEntity.heatLevel;
        CreateFurnaceHeatLevel nextLevel = blockEntity.tickFuel();
        // Also rewrites when the level is unchanged but the block state disagrees with it, such as
        // after a part was replaced.
        if (previousLevel != nextLevel || needsHeatUpdate(state, nextLevel)) {
            blockEntity.setStructureHeatLevel(nextLevel);
        }

        // Marks dirty while heat is active before or after the tick so the countdowns get saved;
        // an idle furnace writes nothing.
        if (previousLevel.isActive() || nextLevel.isActive()) {
            blockEntity.setChanged();
        }
    }

    public boolean isController() {
        return this.controller;
    }

    /**
     * Recomputes availability from the world instead of reading the cached flag; casing entities
     * and entities with no level always get false.
     */
    public boolean isAutomationAvailable() {
        if (this.level == null || !this.controller) {
            return false;
        }

        BlockState state = this.getBlockState();
        return state.getBlock() instanceof HeatBlastFurnaceBlock
            && state.getValue(HeatBlastFurnaceBlock.PART) == HeatBlastFurnacePart.CONTROLLER
            && this.isStructureValid();
    }

    public IItemHandler getAutomationItemHandler() {
        return this.automationItemHandler;
    }

    public IItemHandler getOutputAutomationItemHandler() {
        return this.outputAutomationItemHandler;
    }

    /**
     * Pushes the freshly computed availability into the cached flag, invalidating capabilities
     * only if it changed.
     */
    public void refreshAutomationCapability() {
        this.updateAutomationAvailability(this.isAutomationAvailable());
    }

    public void disableAutomation() {
        this.updateAutomationAvailability(false);
    }

    public void onAutomationInventoryChanged() {
        this.setChanged();
        this.syncToClient();
    }

    public Direction getFacing() {
        return this.facing;
    }

    public BlockPos getControllerPos() {
        return this.controllerPos;
    }

    public BlockState getOriginalState() {
        return this.originalState;
    }

    public int getBurnTime() {
        return this.burnTime;
    }

    public int getBurnTimeTotal() {
        return this.burnTimeTotal;
    }

    public int getSuperheatedTime() {
        return this.superheatedTime;
    }

    public CreateFurnaceHeatLevel getHeatLevel() {
        return this.heatLevel;
    }

    /**
     * Clears all three timers, so heat returns only after tickFuel takes a new item from the slot.
     */
    public void forceOff() {
        this.burnTime = 0;
        this.burnTimeTotal = 0;
        this.superheatedTime = 0;
        this.setStructureHeatLevel(CreateFurnaceHeatLevel.NONE);
        this.setChanged();
    }

    /**
     * Checks the structure again on each call, which also relinks the parts as a side effect of
     * isStructureValid.
     */
    public boolean isHeating() {
        return this.controller && this.heatLevel.isActive() && this.isStructureValid();
    }

    public boolean isSuperheated() {
        return this.controller && this.heatLevel == CreateFurnaceHeatLevel.SUPERHEATED && this.isStructureValid();
    }

    /**
     * A superheated furnace gives 1.0 whatever its type; a heated one gives its type's heatOutput;
     * an invalid or unlit one gives 0.
     */
    public float getHeatOutput() {
        if (!this.isHeating()) {
            return 0.0F;
        }

        return this.isSuperheated() ? 1.0F : this.getFurnaceType().heatOutput();
    }

    /**
     * Falls back to LARGE when the block here is no longer a furnace block, such as while it is
     * being replaced.
     */
    public FurnaceType getFurnaceType() {
        BlockState state = this.getBlockState();
        if (state.getBlock() instanceof HeatBlastFurnaceBlock furnaceBlock) {
            return furnaceBlock.getFurnaceType();
        }

        return FurnaceType.LARGE;
    }

    /**
     * Every position of the type, built from this position and the stored facing, must be a
     * furnace block of the same type, the CONTROLLER part exactly here and CASING elsewhere, with
     * an entity whose controller flag matches.
     */
    public boolean isStructureValid() {
        if (this.level == null || !this.controller) {
            return false;
        }

        FurnaceType type = this.getFurnaceType();
        for (BlockPos partPos : type.positions(this.worldPosition, this.facing)) {
            BlockState partState = this.level.getBlockState(partPos);
            if (!(partState.getBlock() instanceof HeatBlastFurnaceBlock furnaceBlock) || furnaceBlock.getFurnaceType() != type) {
                return false;
            }

            HeatBlastFurnacePart expectedPart = partPos.equals(this.worldPosition)
                ? HeatBlastFurnacePart.CONTROLLER
                : HeatBlastFurnacePart.CASING;
            if (partState.getValue(HeatBlastFurnaceBlock.PART) != expectedPart) {
                return false;
            }

            BlockEntity partBlockEntity = this.level.getBlockEntity(partPos);
            if (!(partBlockEntity instanceof HeatBlastFurnaceBlockEntity part) || part.controller != partPos.equals(this.worldPosition)) {
                return false;
            }

            // Relinks each part as soon as it passes, so parts checked before a failing one are
            // relinked even though the method then returns false.
            part.relinkToController(this.worldPosition, this.facing);
        }

        return true;
    }

    /**
     * Returns itself for a controller, else any furnace entity at controllerPos, and scans the
     * area only when no such entity is found there.
     */
    @Nullable
    public HeatBlastFurnaceBlockEntity getController() {
        if (this.level == null) {
            return null;
        }

        if (this.controller) {
            return this;
        }

        BlockEntity blockEntity = this.level.getBlockEntity(this.controllerPos);
        if (blockEntity instanceof HeatBlastFurnaceBlockEntity heatBlastFurnace) {
            return heatBlastFurnace;
        }

        return this.findControllerFromCurrentStructure();
    }

    @Nullable
    private HeatBlastFurnaceBlockEntity findControllerFromCurrentStructure() {
        if (this.level == null || !(this.getBlockState().getBlock() instanceof HeatBlastFurnaceBlock furnaceBlock)) {
            return null;
        }

        FurnaceType type = furnaceBlock.getFurnaceType();
        Direction stateFacing = this.getBlockState().getValue(HeatBlastFurnaceBlock.FACING);
        // Scan nearby positions for a controller whose structure includes this block
        for (int yOffset = -1; yOffset <= 0; yOffset++) {
            for (int xOffset = -2; xOffset <= 2; xOffset++) {
                for (int zOffset = -2; zOffset <= 2; zOffset++) {
                    BlockPos candidatePos = this.worldPosition.offset(xOffset, yOffset, zOffset);
                    // Skips candidates whose structure with this facing would not contain this
                    // block, before any world lookup is done for them.
                    if (!type.positions(candidatePos, stateFacing).contains(this.worldPosition)) {
                        continue;
                    }

                    BlockState candidateState = this.level.getBlockState(candidatePos);
                    if (!(candidateState.getBlock() instanceof HeatBlastFurnaceBlock candidateBlock)
                        || candidateBlock.getFurnaceType() != type
                        || candidateState.getValue(HeatBlastFurnaceBlock.PART) != HeatBlastFurnacePart.CONTROLLER
                        || candidateState.getValue(HeatBlastFurnaceBlock.FACING) != stateFacing) {
                        continue;
                    }

                    BlockEntity blockEntity = this.level.getBlockEntity(candidatePos);
                    // Takes the first match in scan order and stores its position so later calls
                    // find it directly.
                    if (blockEntity instanceof HeatBlastFurnaceBlockEntity foundController && foundController.controller) {
                        this.relinkToController(candidatePos, stateFacing);
                        return foundController;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Does nothing when position and facing already match, so the repeated calls from
     * isStructureValid do not dirty or resend anything.
     */
    private void relinkToController(BlockPos newControllerPos, Direction newFacing) {
        if (this.controllerPos.equals(newControllerPos) && this.facing == newFacing) {
            return;
        }

        this.controllerPos = newControllerPos;
        this.facing = newFacing;
        this.setChanged();
        this.syncToClient();
    }

    /**
     * Order matters: the creative cake returns SUPERHEATED without being used up or changing any
     * timer. Special fuel is taken only once the superheat has run out, and ordinary fuel is
     * decremented before a refill, so a burnTime of 1 drops to 0 and a new item with burn time 200
     * is taken in the same tick, leaving no unlit tick between items.
     */
    private CreateFurnaceHeatLevel tickFuel() {
        ItemStack fuel = this.items.get(FUEL_SLOT);
        if (CreateFurnaceSpecialFuelHandler.isCreativeBlazeCake(fuel)) {
            return CreateFurnaceHeatLevel.SUPERHEATED;
        }

        if (this.superheatedTime <= 0 && CreateFurnaceSpecialFuelHandler.isSpecialFuel(fuel)) {
            this.consumeSpecialFuel();
        }

        if (this.superheatedTime > 0) {
            this.superheatedTime--;
            return CreateFurnaceHeatLevel.SUPERHEATED;
        }

        if (this.burnTime > 0) {
            this.burnTime--;
        }

        if (this.burnTime <= 0) {
            this.tryConsumeFuel();
        }

        return this.burnTime > 0 ? CreateFurnaceHeatLevel.HEATED : CreateFurnaceHeatLevel.NONE;
    }

    private void consumeSpecialFuel() {
        if (this.level == null) {
            return;
        }

        ItemStack fuel = this.items.get(FUEL_SLOT);
        if (!CreateFurnaceSpecialFuelHandler.isSpecialFuel(fuel)) {
            return;
        }

        this.consumeOneFuelItem(fuel);
        this.superheatedTime = CreateFurnaceSpecialFuelHandler.SUPERHEATED_TICKS;
        this.setChanged();
    }

    /**
     * Leaves the cake and special fuel in the slot so they are never burned as ordinary fuel; fuel
     * with no burn time zeroes both timers, which clears the menu progress.
     */
    private void tryConsumeFuel() {
        if (this.level == null) {
            return;
        }

        ItemStack fuel = this.items.get(FUEL_SLOT);
        if (CreateFurnaceSpecialFuelHandler.isCreativeBlazeCake(fuel) || CreateFurnaceSpecialFuelHandler.isSpecialFuel(fuel)) {
            return;
        }

        int fuelBurnTime = HeatFuelHandler.getBurnTime(this.level, fuel);
        if (fuelBurnTime <= 0) {
            this.burnTime = 0;
            this.burnTimeTotal = 0;
            return;
        }

        this.consumeOneFuelItem(fuel);
        this.burnTime = fuelBurnTime;
        this.burnTimeTotal = fuelBurnTime;
        this.setChanged();
    }

    /**
     * When the last item is used, its crafting remainder takes over the slot; while items remain,
     * the remainder is dropped at the block's center because the slot is still occupied.
     */
    private void consumeOneFuelItem(ItemStack fuel) {
        ItemStack remainder = fuel.hasCraftingRemainingItem() ? fuel.getCraftingRemainingItem() : ItemStack.EMPTY;
        fuel.shrink(1);
        if (fuel.isEmpty()) {
            this.items.set(FUEL_SLOT, remainder);
            return;
        }

        if (!remainder.isEmpty() && this.level != null) {
            Containers.dropItemStack(this.level, this.worldPosition.getX() + 0.5, this.worldPosition.getY() + 0.5, this.worldPosition.getZ() + 0.5, remainder);
        }
    }

    /**
     * Stores the new level before the level check so the field stays current with no world, then
     * rewrites only the furnace-block parts whose state differs, using UPDATE_ALL.
     */
    private void setStructureHeatLevel(CreateFurnaceHeatLevel newHeatLevel) {
        this.heatLevel = newHeatLevel;
        if (this.level == null) {
            return;
        }

        FurnaceType type = this.getFurnaceType();
        for (BlockPos partPos : type.positions(this.worldPosition, this.facing)) {
            BlockState partState = this.level.getBlockState(partPos);
            if (partState.getBlock() instanceof HeatBlastFurnaceBlock && needsHeatUpdate(partState, newHeatLevel)) {
                this.level.setBlock(partPos, setHeatState(partState, newHeatLevel), Block.UPDATE_ALL);
            }
        }

        CreateFurnaceHeatAdapter.notifyHeatConsumers(this.level, type, this.worldPosition, this.facing);
        this.syncToClient();
    }

    /**
     * True when either LIT or HEAT_LEVEL differs from what the given level maps to, so both
     * properties are kept in step.
     */
    private static boolean needsHeatUpdate(BlockState state, CreateFurnaceHeatLevel heatLevel) {
        return state.getValue(HeatBlastFurnaceBlock.LIT) != heatLevel.isActive()
            || state.getValue(HeatBlastFurnaceBlock.HEAT_LEVEL) != CreateFurnaceHeatAdapter.heatLevelFor(heatLevel);
    }

    private static BlockState setHeatState(BlockState state, CreateFurnaceHeatLevel heatLevel) {
        return state
            .setValue(HeatBlastFurnaceBlock.LIT, heatLevel.isActive())
            .setValue(HeatBlastFurnaceBlock.HEAT_LEVEL, CreateFurnaceHeatAdapter.heatLevelFor(heatLevel));
    }

    /**
     * Server side only; passing the same state as old and new makes the world resend the entity
     * data from getUpdatePacket without a visible block change.
     */
    private void syncToClient() {
        if (this.level == null || this.level.isClientSide) {
            return;
        }

        BlockState state = this.getBlockState();
        this.level.sendBlockUpdated(this.worldPosition, state, state, Block.UPDATE_CLIENTS);
    }

    /**
     * Forces false for casing entities, then invalidates capabilities at this position only when
     * the stored value actually flips.
     */
    private void updateAutomationAvailability(boolean available) {
        available = this.controller && available;
        if (this.automationCapabilityAvailable == available) {
            return;
        }

        this.automationCapabilityAvailable = available;
        if (this.level != null) {
            this.level.invalidateCapabilities(this.worldPosition);
        }
    }

    /**
     * Stores position as a packed long, facing by name and heat level by enum name, so
     * loadAdditional can restore each field.
     */
    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putBoolean("Controller", this.controller);
        tag.putLong("ControllerPos", this.controllerPos.asLong());
        tag.putString("Facing", this.facing.getName());
        tag.put("OriginalState", NbtUtils.writeBlockState(this.originalState));
        tag.putInt("BurnTime", this.burnTime);
        tag.putInt("BurnTimeTotal", this.burnTimeTotal);
        tag.putInt("SuperheatedTime", this.superheatedTime);
        tag.putString("HeatLevel", this.heatLevel.name());
        ContainerHelper.saveAllItems(tag, this.items, registries);
    }

    @Override
    @Nullable
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    /**
     * Reuses the full save so clients receive the items, timers and link as well as the base data.
     */
    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        CompoundTag tag = super.getUpdateTag(registries);
        saveAdditional(tag, registries);
        return tag;
    }

    /**
     * Missing ControllerPos falls back to this position and an unknown facing to NORTH; a missing
     * HeatLevel is derived from burnTime, so a positive burnTime loads as HEATED.
     */
    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        this.controller = tag.getBoolean("Controller");
        this.controllerPos = tag.contains("ControllerPos") ? BlockPos.of(tag.getLong("ControllerPos")) : this.worldPosition;
        Direction loadedFacing = Direction.byName(tag.getString("Facing"));
        this.facing = loadedFacing == null ? Direction.NORTH : loadedFacing;
        if (tag.contains("OriginalState")) {
            this.originalState = NbtUtils.readBlockState(registries.lookupOrThrow(Registries.BLOCK), tag.getCompound("OriginalState"));
        }
        // Makes a controller always point at itself, whatever position was saved.
        if (this.controller) {
            this.controllerPos = this.worldPosition;
        }
        this.burnTime = tag.getInt("BurnTime");
        this.burnTimeTotal = tag.getInt("BurnTimeTotal");
        this.superheatedTime = tag.getInt("SuperheatedTime");
        this.heatLevel = tag.contains("HeatLevel")
            ? CreateFurnaceHeatLevel.byName(tag.getString("HeatLevel"))
            : this.burnTime > 0 ? CreateFurnaceHeatLevel.HEATED : CreateFurnaceHeatLevel.NONE;
        ContainerHelper.loadAllItems(tag, this.items, registries);
    }

    @Override
    public Component getDisplayName() {
        return Component.translatable("container.create_furnace.heat_blast_furnace");
    }

    @Override
    @Nullable
    public AbstractContainerMenu createMenu(int containerId, Inventory playerInventory, Player player) {
        return new HeatBlastFurnaceMenu(containerId, playerInventory, this);
    }

    @Override
    public int getContainerSize() {
        return INVENTORY_SIZE;
    }

    @Override
    public boolean isEmpty() {
        return this.items.stream().allMatch(ItemStack::isEmpty);
    }

    @Override
    public ItemStack getItem(int slot) {
        return this.items.get(slot);
    }

    @Override
    public ItemStack removeItem(int slot, int amount) {
        ItemStack stack = ContainerHelper.removeItem(this.items, slot, amount);
        if (!stack.isEmpty()) {
            this.setChanged();
        }
        return stack;
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        return ContainerHelper.takeItem(this.items, slot);
    }

    /**
     * Stores the stack first and then trims its count in place. On the server, putting special
     * fuel into a controller that is not superheated uses one item at once instead of on the next
     * tick.
     */
    @Override
    public void setItem(int slot, ItemStack stack) {
        this.items.set(slot, stack);
        if (stack.getCount() > this.getMaxStackSize()) {
            stack.setCount(this.getMaxStackSize());
        }

        if (slot == FUEL_SLOT && this.level != null && !this.level.isClientSide && this.controller && this.superheatedTime <= 0 && CreateFurnaceSpecialFuelHandler.isSpecialFuel(stack)) {
            this.consumeSpecialFuel();
        }
        this.setChanged();
    }

    /**
     * 64.0 is the squared distance, so a player may use the menu from up to 8 blocks away from the
     * block's center.
     */
    @Override
    public boolean stillValid(Player player) {
        return this.level != null
            && this.level.getBlockEntity(this.worldPosition) == this
            && player.distanceToSqr(this.worldPosition.getX() + 0.5, this.worldPosition.getY() + 0.5, this.worldPosition.getZ() + 0.5) <= 64.0;
    }

    /**
     * Accepts items only in the fuel slot and only when a level is present to judge the fuel.
     */
    @Override
    public boolean canPlaceItem(int slot, ItemStack stack) {
        return slot == FUEL_SLOT && this.level != null && CreateFurnaceSpecialFuelHandler.isValidFuel(this.level, stack);
    }

    @Override
    public void clearContent() {
        this.items.clear();
    }

    /**
     * Index 0 is burnTime, 1 burnTimeTotal, 2 superheatedTime and 3 the heat level ordinal; other
     * indexes read 0.
     */
    @Override
    public int get(int index) {
        return switch (index) {
            case 0 -> this.burnTime;
            case 1 -> this.burnTimeTotal;
            case 2 -> this.superheatedTime;
            case 3 -> this.heatLevel.ordinal();
            default -> 0;
        };
    }

    @Override
    public void set(int index, int value) {
        switch (index) {
            case 0 -> this.burnTime = value;
            case 1 -> this.burnTimeTotal = value;
            case 2 -> this.superheatedTime = value;
            // Turns the ordinal sent to the client menu back into a heat level; other indexes are
            // ignored on write.
            case 3 -> this.heatLevel = CreateFurnaceHeatLevel.byOrdinal(value);
            default -> {
            }
        }
    }

    /**
     * Matches the four indexes handled by get and set.
     */
    @Override
    public int getCount() {
        return 4;
    }
}
