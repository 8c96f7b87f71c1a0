// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.common.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public abstract class BlockTagsProvider implements DataProvider {
	private final PackOutput output;
	private final CompletableFuture<HolderLookup.Provider> lookupProvider;
	private final String modId;
	private final Map<TagKey<Block>, List<String>> tags = new LinkedHashMap<>();

	protected BlockTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId,
			ExistingFileHelper existingFileHelper) {
		// The ExistingFileHelper argument is dropped in this stub, unlike NeoForge, which keeps it
		// to check tag references against existing resources.
		this.output = output;
		this.lookupProvider = lookupProvider;
		this.modId = modId;
	}

	protected abstract void addTags(HolderLookup.Provider provider);

	protected TagAppender tag(TagKey<Block> tag) {
		return new TagAppender(this.tags.computeIfAbsent(tag, key -> new ArrayList<>()));
	}

	@Override
	public void run() throws IOException {
		this.addTags(this.lookupProvider.join());
		for (Map.Entry<TagKey<Block>, List<String>> entry : this.tags.entrySet()) {
			JsonArray values = new JsonArray();
			entry.getValue().forEach(values::add);
			JsonObject json = new JsonObject();
			json.add("values", values);
			DataProvider.saveStable(json, this.output.getOutputFolder(PackOutput.Target.DATA_PACK)
					.resolve(entry.getKey().location().getNamespace()).resolve("tags/block")
					.resolve(entry.getKey().location().getPath() + ".json"));
		}
	}

	@Override
	public String getName() {
		return "Tags for minecraft:block mod id " + this.modId;
	}

	public static final class TagAppender {
		private final List<String> values;

		private TagAppender(List<String> values) {
			this.values = values;
		}

		public TagAppender add(Block block) {
			this.values.add(String.valueOf(BuiltInRegistries.BLOCK.getKey(block)));
			return this;
		}
	}
}
