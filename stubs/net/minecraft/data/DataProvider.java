// Stand-in for Minecraft 1.21.1.
package net.minecraft.data;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public interface DataProvider {
	void run() throws IOException;

	String getName();

	static void saveStable(JsonElement json, Path path) throws IOException {
		Files.createDirectories(path.getParent());
		// Keys stay in insertion order, where Minecraft sorts them.
		Files.writeString(path, new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(json) + "\n", StandardCharsets.UTF_8);
	}
}
