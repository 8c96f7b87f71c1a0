// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.common.data;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public abstract class LanguageProvider implements DataProvider {
	private final PackOutput output;
	private final String modid;
	private final String locale;
	private final Map<String, String> data = new LinkedHashMap<>();

	protected LanguageProvider(PackOutput output, String modid, String locale) {
		this.output = output;
		this.modid = modid;
		this.locale = locale;
	}

	protected abstract void addTranslations();

	@Override
	public void run() throws IOException {
		this.addTranslations();
		JsonObject json = new JsonObject();
		this.data.forEach(json::addProperty);
		DataProvider.saveStable(json, this.output.getOutputFolder(PackOutput.Target.RESOURCE_PACK)
				.resolve(this.modid).resolve("lang").resolve(this.locale + ".json"));
	}

	@Override
	public String getName() {
		return "Languages: " + this.locale + " for mod: " + this.modid;
	}

	public void addBlock(Supplier<? extends Block> block, String name) {
		ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block.get());
		this.add("block." + id.getNamespace() + "." + id.getPath(), name);
	}

	public void add(String key, String value) {
		// A repeated key silently overwrites the earlier value in this stub, unlike NeoForge,
		// which throws IllegalStateException for a duplicate translation key.
		this.data.put(key, value);
	}
}
