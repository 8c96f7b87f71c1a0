// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.client.model.generators;

import java.io.IOException;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class BlockStateProvider implements DataProvider {
	private final PackOutput output;
	private final String modid;
	private final ModelProvider<BlockModelBuilder> blockModels;
	private final ModelProvider<ItemModelBuilder> itemModels;
	private final Map<Block, MultiPartBlockStateBuilder> registeredBlocks = new LinkedHashMap<>();

	/**
	 * The file helper is ignored, so no texture or parent model is checked to exist, as NeoForge's
	 * generators do.
	 */
	protected BlockStateProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
		this.output = output;
		this.modid = modid;
		this.blockModels = new ModelProvider<>(modid, "block", BlockModelBuilder::new);
		this.itemModels = new ModelProvider<>(modid, "item", ItemModelBuilder::new);
	}

	protected abstract void registerStatesAndModels();

	public ModelProvider<BlockModelBuilder> models() {
		return this.blockModels;
	}

	public ModelProvider<ItemModelBuilder> itemModels() {
		return this.itemModels;
	}

	public MultiPartBlockStateBuilder getMultipartBuilder(Block block) {
		return this.registeredBlocks.computeIfAbsent(block, key -> new MultiPartBlockStateBuilder());
	}

	public ResourceLocation modLoc(String path) {
		return ResourceLocation.fromNamespaceAndPath(this.modid, path);
	}

	public ResourceLocation mcLoc(String path) {
		return ResourceLocation.withDefaultNamespace(path);
	}

	@Override
	public void run() throws IOException {
		this.registerStatesAndModels();
		Path assets = this.output.getOutputFolder(PackOutput.Target.RESOURCE_PACK);
		for (Map.Entry<Block, MultiPartBlockStateBuilder> entry : this.registeredBlocks.entrySet()) {
			ResourceLocation id = BuiltInRegistries.BLOCK.getKey(entry.getKey());
			DataProvider.saveStable(entry.getValue().toJson(), assets.resolve(id.getNamespace()).resolve("blockstates").resolve(id.getPath() + ".json"));
		}
		for (ModelProvider<?> provider : List.of(this.blockModels, this.itemModels)) {
			for (ModelBuilder<?> model : provider.generatedModels.values()) {
				DataProvider.saveStable(model.toJson(), assets.resolve(model.getLocation().getNamespace()).resolve("models")
						.resolve(model.getLocation().getPath() + ".json"));
			}
		}
	}

	@Override
	public String getName() {
		return "Block States: " + this.modid;
	}

	// The models it generates, under models/FOLDER unless the path names its folder.
	public static class ModelProvider<T extends ModelBuilder<T>> {
		private final String modid;
		private final String folder;
		private final Function<ResourceLocation, T> factory;
		private final Map<ResourceLocation, T> generatedModels = new LinkedHashMap<>();

		private ModelProvider(String modid, String folder, Function<ResourceLocation, T> factory) {
			this.modid = modid;
			this.folder = folder;
			this.factory = factory;
		}

		/**
		 * A namespaced path such as one with a colon is not parsed here; NeoForge's getBuilder
		 * takes the namespace before the colon.
		 */
		public T getBuilder(String path) {
			return this.generatedModels.computeIfAbsent(
					ResourceLocation.fromNamespaceAndPath(this.modid, path.contains("/") ? path : this.folder + "/" + path), this.factory);
		}
	}
}
