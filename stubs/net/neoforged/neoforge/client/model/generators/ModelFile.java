// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.client.model.generators;

import net.minecraft.resources.ResourceLocation;

public abstract class ModelFile {
	protected final ResourceLocation location;

	protected ModelFile(ResourceLocation location) {
		this.location = location;
	}

	public ResourceLocation getLocation() {
		return this.location;
	}

	public static class UncheckedModelFile extends ModelFile {
		public UncheckedModelFile(ResourceLocation location) {
			super(location);
		}
	}
}
