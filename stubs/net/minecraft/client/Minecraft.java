// Stand-in for Minecraft 1.21.1: the client, with its models, block renderer and open screen.
package net.minecraft.client;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();

	@Nullable
	public AbstractContainerScreen<?> screen;
	private final ModelManager modelManager = new ModelManager();
	private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();

	public static Minecraft getInstance() {
		return INSTANCE;
	}

	public ModelManager getModelManager() {
		return this.modelManager;
	}

	public BlockRenderDispatcher getBlockRenderer() {
		return this.blockRenderer;
	}

	// A 427 by 240 window, as a 854 by 480 one at GUI scale 2.
	public void setScreen(@Nullable AbstractContainerScreen<?> screen) {
		// Minecraft calls removed() on the screen being replaced; this stub only swaps the field.
		this.screen = screen;
		if (screen != null) {
			screen.init(427, 240);
		}
	}

	// Knows a standalone model only when it was registered as additional and its JSON is on the class path;
	// any other name gives the missing model.
	public static class ModelManager {
		public static final ModelResourceLocation MISSING = ModelResourceLocation.standalone(ResourceLocation.withDefaultNamespace("builtin/missing"));

		private final Set<ModelResourceLocation> additionalModels = new HashSet<>();

		public Set<ModelResourceLocation> additionalModels() {
			return this.additionalModels;
		}

		public BakedModel getModel(ModelResourceLocation location) {
			String file = "assets/" + location.id().getNamespace() + "/models/" + location.id().getPath() + ".json";
			boolean known = this.additionalModels.contains(location) && ModelManager.class.getClassLoader().getResource(file) != null;
			return new BakedModel(known ? location : MISSING);
		}
	}
}
