// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.renderer;

public record RenderType(String name) {
	public static RenderType solid() {
		// A new record per call, where Minecraft returns one shared instance.
		return new RenderType("solid");
	}
}
