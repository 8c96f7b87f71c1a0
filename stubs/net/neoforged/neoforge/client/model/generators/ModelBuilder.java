// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class ModelBuilder<T extends ModelBuilder<T>> extends ModelFile {
	private ModelFile parent;
	private final Map<String, String> textures = new LinkedHashMap<>();

	protected ModelBuilder(ResourceLocation location) {
		super(location);
	}

	@SuppressWarnings("unchecked")
	public T parent(ModelFile parent) {
		this.parent = parent;
		return (T) this;
	}

	@SuppressWarnings("unchecked")
	public T texture(String key, ResourceLocation texture) {
		// This stub stores the texture without checking it, unlike NeoForge, which throws when no
		// known resource pack holds it.
		this.textures.put(key, texture.toString());
		return (T) this;
	}

	public JsonObject toJson() {
		JsonObject json = new JsonObject();
		if (this.parent != null) {
			json.addProperty("parent", this.parent.getLocation().toString());
		}
		if (!this.textures.isEmpty()) {
			JsonObject textures = new JsonObject();
			this.textures.forEach(textures::addProperty);
			json.add("textures", textures);
		}
		return json;
	}
}
