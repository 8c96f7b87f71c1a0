// Stand-in for Minecraft 1.21.1: draws GUI parts; here it records each one, and a texture
// that is not on the class path is reported missing.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
	public final List<Object> drawn = new ArrayList<>();
	public void blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height) {
		String file = "assets/" + texture.getNamespace() + "/" + texture.getPath();
		boolean found = GuiGraphics.class.getClassLoader().getResource(file) != null;
		this.drawn.add(new Blit(texture, x, y, u, v, width, height, found));
	}

	/**
	 * Colour and shadow are ignored and no font is taken, unlike Minecraft's, which draws with a
	 * font and returns an x position.
	 */
	public void drawString(Component text, int x, int y, int color, boolean dropShadow) {
		this.drawn.add(new Text(text.getString(), x, y));
	}

	public void renderItem(ItemStack stack, int x, int y) {
		this.drawn.add(new Item(stack.copy(), x, y));
	}

	public record Blit(ResourceLocation texture, int x, int y, int u, int v, int width, int height, boolean found) {
		@Override
		public String toString() {
			return (this.found ? "Blit" : "MissingTexture") + "[" + this.texture + " at " + this.x + "," + this.y
					+ " from " + this.u + "," + this.v + " size " + this.width + "x" + this.height + "]";
		}
	}

	public record Text(String text, int x, int y) {
	}

	public record Item(ItemStack stack, int x, int y) {
	}
}
