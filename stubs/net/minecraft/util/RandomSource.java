// Stand-in for Minecraft 1.21.1.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
	static RandomSource create(long seed) {
		Random random = new Random(seed);
		return random::nextInt;
	}

	int nextInt();
}
