// Stand-in for NeoForge 21.1.
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class MultiPartBlockStateBuilder {
	private final List<PartBuilder> parts = new ArrayList<>();

	public PartBuilder part() {
		return new PartBuilder();
	}

	public JsonObject toJson() {
		JsonArray multipart = new JsonArray();
		for (PartBuilder part : this.parts) {
			JsonObject entry = new JsonObject();
			// Writes no "when" conditions; NeoForge adds each part's conditions next to "apply".
			entry.add("apply", part.models.size() == 1 ? part.models.get(0) : toArray(part.models));
			multipart.add(entry);
		}
		JsonObject json = new JsonObject();
		json.add("multipart", multipart);
		return json;
	}

	private static JsonArray toArray(List<JsonObject> models) {
		JsonArray array = new JsonArray();
		models.forEach(array::add);
		return array;
	}

	public class PartBuilder {
		private final List<JsonObject> models = new ArrayList<>();
		private ModelFile modelFile;

		public PartBuilder modelFile(ModelFile modelFile) {
			this.modelFile = modelFile;
			return this;
		}

		public PartBuilder addModel() {
			JsonObject model = new JsonObject();
			model.addProperty("model", this.modelFile.getLocation().toString());
			this.models.add(model);
			return this;
		}

		public MultiPartBlockStateBuilder end() {
			MultiPartBlockStateBuilder.this.parts.add(this);
			return MultiPartBlockStateBuilder.this;
		}
	}
}
