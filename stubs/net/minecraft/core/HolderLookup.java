// Stand-in for Minecraft 1.21.1.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

public interface HolderLookup {
	interface RegistryLookup<T> {
		@Nullable
		T get(ResourceLocation id);
	}

	interface Provider {
		default <T> RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
			// An unknown key gives null here, where Minecraft throws.
			return Registry.byKey(key);
		}
	}
}
