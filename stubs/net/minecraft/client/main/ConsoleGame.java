// Stand-in for Minecraft 1.21.1: starts the game with the mod loaded, prints what it registered, then plays the player's
// and the world's part, one command a line from standard input. With --data FOLDER it runs data generation instead.
package net.minecraft.client.main;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.simibubi.create.api.behaviour.movement.MovementBehaviour;
import com.simibubi.create.api.boiler.BoilerHeater;
import com.simibubi.create.Create;
import com.simibubi.create.content.contraptions.Contraption;
import com.simibubi.create.content.kinetics.mechanicalArm.ArmInteractionPoint;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;

public class ConsoleGame {
	private static final MultiBufferSource BUFFERS = renderType -> new VertexConsumer() {
	};

	private final PrintStream out;
	public ServerLevel level = new ServerLevel();
	public final ServerPlayer player = new ServerPlayer(this.level);

	public ConsoleGame(PrintStream out) {
		ModLoader.load();
		this.out = out;
	}

	public static void main(String[] args) throws IOException {
		if (args.length == 2 && args[0].equals("--data")) {
			ModLoader.runData(Path.of(args[1])).forEach(provider -> System.out.println("ran " + provider));
			return;
		}
		ModLoader.LoadedMod mod = ModLoader.load();
		System.out.println("Loaded " + mod.modId() + ": " + Stream.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM, BuiltInRegistries.BLOCK_ENTITY_TYPE,
				BuiltInRegistries.MENU, Create.ARM_INTERACTION_POINT_TYPES).map(registry -> ids(registry, mod.modId())).toList());
		System.out.println("boiler heaters: " + BoilerHeater.REGISTRY.keys() + "\nmovement behaviours: " + MovementBehaviour.REGISTRY.keys());
		System.out.println("Functional Blocks tab: " + mod.creativeTabs().get(CreativeModeTabs.FUNCTIONAL_BLOCKS).stream()
				.map(item -> BuiltInRegistries.ITEM.getKey(item.asItem())).toList() + "\nType a command a line (see the README).");
		ConsoleGame game = new ConsoleGame(System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			if (!line.isBlank()) {
				System.out.println("> " + line.strip());
				game.run(line);
			}
		}
	}

	private static String ids(Registry<?> registry, String namespace) {
		return registry.key().location().getPath() + " " + registry.keySet().stream().filter(id -> id.getNamespace().equals(namespace)).toList();
	}

	public void run(String line) {
		String[] args = line.trim().split("\\s+");
		try {
			switch (args[0]) {
				case "setblock" -> this.setBlock(pos(args, 1), args[4], args.length > 5 ? direction(args[5]) : null);
				case "give" -> {
					this.player.getInventory().add(new ItemStack(item(args[1]), args.length > 2 ? Integer.parseInt(args[2]) : 1));
					this.printInventory();
				}
				case "hold" -> this.player.getInventory().selected = Math.floorMod(Integer.parseInt(args[1]), 9);
				case "use" -> this.use(pos(args, 1), args.length > 4 ? direction(args[4]) : Direction.NORTH);
				case "break" -> this.setBlock(pos(args, 1), "air", null);
				case "tick" -> {
					for (int tick = args.length > 1 ? Integer.parseInt(args[1]) : 1; tick > 0; tick--) {
						this.level.tickBlockEntities();
					}
				}
				case "look" -> this.look(pos(args, 1));
				case "insert", "extract" -> this.hopper(args);
				case "arm" -> this.arm(pos(args, 1), new ItemStack(item(args[4]), Integer.parseInt(args[5])));
				case "shift" -> this.shift(Integer.parseInt(args[1]));
				case "screen" -> this.screen();
				case "render" -> this.level.getBlockEntities().forEach(blockEntity -> this.draw(blockEntity.getBlockPos() + " drew ",
						() -> BlockEntityRenderers.render(blockEntity, new PoseStack(), BUFFERS)));
				case "reload" -> this.reload();
				case "drops" -> this.out.println(this.level.getDroppedItems());
				case "contraption" -> this.contraption(pos(args, 1), pos(args, 4));
				default -> this.out.println("unknown command " + args[0]);
			}
		} catch (RuntimeException exception) {
			this.out.println("error: " + exception);
		}
	}

	private void setBlock(BlockPos pos, String id, Direction facing) {
		BlockState state = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(id)).defaultBlockState();
		if (facing != null && state.hasProperty(HorizontalDirectionalBlock.FACING)) {
			state = state.setValue(HorizontalDirectionalBlock.FACING, facing);
		}
		this.level.setBlock(pos, state, Block.UPDATE_ALL);
		this.look(pos);
	}

	// The player steps up to two blocks back from the block, looking the given way, and right-clicks its top.
	private void use(BlockPos pos, Direction facing) {
		this.player.setDirection(facing);
		this.player.setPos(pos.getX() + 0.5 - 2 * facing.getStepX(), pos.getY(), pos.getZ() + 0.5 - 2 * facing.getStepZ());
		AbstractContainerMenu menu = this.player.containerMenu;
		ItemStack held = this.player.getItemInHand(InteractionHand.MAIN_HAND);
		BlockHitResult hit = new BlockHitResult(new Vec3(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5), Direction.UP, pos, false);
		this.out.println("used " + held + ": " + this.player.gameMode.useItemOn(this.player, this.level, held, InteractionHand.MAIN_HAND, hit));
		if (this.player.containerMenu != menu) {
			this.out.println("opened " + Minecraft.getInstance().screen.getTitle());
		}
	}

	private void look(BlockPos pos) {
		BlockEntity blockEntity = this.level.getBlockEntity(pos);
		this.out.println(pos + ": " + this.level.getBlockState(pos) + (blockEntity == null ? "" : " " + blockEntity.saveWithFullMetadata(this.level.registryAccess())));
	}

	// insert X Y Z SIDE ID COUNT, or extract X Y Z SIDE COUNT, through the item handler on that side.
	private void hopper(String[] args) {
		IItemHandler handler = this.level.getCapability(Capabilities.ItemHandler.BLOCK, pos(args, 1), direction(args[4]));
		List<ItemStack> results = new ArrayList<>();
		ItemStack stack = args[0].equals("insert") ? new ItemStack(item(args[5]), Integer.parseInt(args[6])) : ItemStack.EMPTY;
		for (int slot = 0; handler != null && slot < handler.getSlots(); slot++) {
			if (args[0].equals("insert")) {
				stack = handler.insertItem(slot, stack, false);
			} else {
				results.add(handler.extractItem(slot, Integer.parseInt(args[5]), false));
			}
		}
		this.out.println(handler == null ? "no item handler on that side" : args[0].equals("insert") ? "left over: " + stack : "extracted " + results);
	}

	private void arm(BlockPos pos, ItemStack stack) {
		ArmInteractionPoint point = ArmInteractionPoint.create(this.level, pos, this.level.getBlockState(pos));
		this.out.println(point == null ? "a Mechanical Arm cannot make a point there" : "arm deposited, left over: " + point.insert(stack, false));
	}

	// As Minecraft's shift-click: moves again while the slot keeps the same item.
	private void shift(int slot) {
		AbstractContainerMenu menu = this.player.containerMenu;
		if (menu == null || !menu.stillValid(this.player)) {
			this.out.println("no menu is open");
			return;
		}
		ItemStack moved = menu.quickMoveStack(this.player, slot);
		while (!moved.isEmpty() && menu.getSlot(slot).getItem().getItem() == moved.getItem()) {
			moved = menu.quickMoveStack(this.player, slot);
		}
		this.out.println("fuel slot: " + menu.getSlot(0).getItem());
		this.printInventory();
	}

	private void printInventory() {
		Inventory inventory = this.player.getInventory();
		this.out.println("inventory " + IntStream.range(0, 36).filter(slot -> !inventory.getItem(slot).isEmpty())
				.mapToObj(slot -> slot + ": " + inventory.getItem(slot)).toList() + ", holding slot " + inventory.selected);
	}

	private void screen() {
		GuiGraphics guiGraphics = new GuiGraphics();
		if (Minecraft.getInstance().screen != null) {
			Minecraft.getInstance().screen.render(guiGraphics, 0, 0, 0.0F);
		}
		this.out.println(guiGraphics.drawn.isEmpty() ? "no screen is open" : guiGraphics.drawn);
	}

	// Saves every block and block entity to NBT and loads them into a new world; the player and dropped items move along.
	private void reload() {
		Map<BlockPos, CompoundTag> saved = new LinkedHashMap<>();
		this.level.getBlockStates().forEach((pos, state) -> {
			CompoundTag tag = new CompoundTag();
			tag.put("State", NbtUtils.writeBlockState(state));
			BlockEntity blockEntity = this.level.getBlockEntity(pos);
			if (blockEntity != null) {
				tag.put("BlockEntity", blockEntity.saveWithFullMetadata(this.level.registryAccess()));
			}
			saved.put(pos, tag);
		});
		ServerLevel loaded = new ServerLevel();
		saved.forEach((pos, tag) -> {
			BlockState state = NbtUtils.readBlockState(loaded.registryAccess().lookupOrThrow(Registries.BLOCK), tag.getCompound("State"));
			loaded.setBlock(pos, state, Block.UPDATE_ALL);
			BlockEntity blockEntity = BlockEntity.loadStatic(pos, state, tag.getCompound("BlockEntity"), loaded.registryAccess());
			if (blockEntity != null) {
				loaded.setBlockEntity(blockEntity);
			}
		});
		this.level.getDroppedItems().forEach(loaded::addDroppedItem);
		this.player.setLevel(loaded);
		this.level = loaded;
		this.player.containerMenu = null;
		Minecraft.getInstance().setScreen(null);
	}

	private void contraption(BlockPos first, BlockPos second) {
		Contraption contraption = Contraption.assemble(this.level, first, second);
		this.out.println("assembled " + contraption.getBlocks().size() + " blocks");
		int[] blockEntities = new int[1];
		this.draw("the contraption drew ", () -> blockEntities[0] = contraption.render(this.level, BUFFERS));
		this.out.println("block entities drawn by their own renderer: " + blockEntities[0]);
	}

	private void draw(String prefix, Runnable drawing) {
		List<BlockRenderDispatcher.Drawn> drawn = Minecraft.getInstance().getBlockRenderer().getModelRenderer().drawn;
		drawn.clear();
		drawing.run();
		this.out.println(prefix + (drawn.isEmpty() ? "nothing" : drawn));
	}

	private static BlockPos pos(String[] args, int start) {
		return new BlockPos(Integer.parseInt(args[start]), Integer.parseInt(args[start + 1]), Integer.parseInt(args[start + 2]));
	}

	private static Direction direction(String name) {
		return Direction.valueOf(name.toUpperCase(Locale.ROOT));
	}

	private static Item item(String id) {
		Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(id));
		if (item == null) {
			throw new IllegalArgumentException("unknown item " + id);
		}
		return item;
	}
}
