// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item.crafting;

public final class RecipeType<T> {
	public static final RecipeType<Object> SMELTING = new RecipeType<>();

	private RecipeType() {
	}
}
