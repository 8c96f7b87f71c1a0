// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.client;

import net.minecraft.client.renderer.RenderType;

public final class RenderTypeHelper {
	private RenderTypeHelper() {
	}

	public static RenderType getEntityRenderType(RenderType chunkRenderType, boolean cull) {
		return new RenderType("entity_" + chunkRenderType.name() + (cull ? "_cull" : ""));
	}
}
