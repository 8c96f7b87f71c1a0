// Stand-in for Minecraft 1.21.1: the vanilla items the mod and its world need, with vanilla burn times.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Items {
	public static final Item AIR = register("air", new Item(new Item.Properties()));
	public static final Item STONE = register("stone", new Item(new Item.Properties()));
	public static final Item COAL = register("coal", new Item(new Item.Properties().burnTime(1600)));
	public static final Item BUCKET = register("bucket", new Item(new Item.Properties().stacksTo(16)));
	public static final Item LAVA_BUCKET = register("lava_bucket",
			new Item(new Item.Properties().stacksTo(1).craftRemainder(BUCKET).burnTime(20000)));

	private Items() {
	}

	public static Item register(ResourceLocation id, Item item) {
		return BuiltInRegistries.ITEM.register(id, item);
	}

	private static Item register(String name, Item item) {
		return register(ResourceLocation.withDefaultNamespace(name), item);
	}
}
