// Stand-in for Minecraft 1.21.1.
package net.minecraft.data;

import java.nio.file.Path;

public class PackOutput {
	private final Path outputFolder;

	public PackOutput(Path outputFolder) {
		this.outputFolder = outputFolder;
	}

	public Path getOutputFolder(Target target) {
		return this.outputFolder.resolve(target.directory);
	}

	public enum Target {
		DATA_PACK("data"),
		RESOURCE_PACK("assets");

		final String directory;

		Target(String directory) {
			this.directory = directory;
		}
	}
}
