// Stand-in for Minecraft 1.21.1.
package net.minecraft.data;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class DataGenerator {
	private final PackOutput packOutput;
	private final List<DataProvider> providers = new ArrayList<>();

	public DataGenerator(Path outputFolder) {
		this.packOutput = new PackOutput(outputFolder);
	}

	public PackOutput getPackOutput() {
		return this.packOutput;
	}

	public <T extends DataProvider> T addProvider(boolean run, T provider) {
		if (run) {
			this.providers.add(provider);
		}
		return provider;
	}

	public List<String> run() throws IOException {
		List<String> ran = new ArrayList<>();
		for (DataProvider provider : this.providers) {
			provider.run();
			ran.add(provider.getName());
		}
		return ran;
	}
}
