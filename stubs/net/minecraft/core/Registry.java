// Stand-in for Minecraft 1.21.1.
package net.minecraft.core;

import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;

public class Registry<T> implements HolderLookup.RegistryLookup<T> {
	private static final Map<ResourceKey<?>, Registry<?>> REGISTRIES = new LinkedHashMap<>();

	private final ResourceKey<? extends Registry<T>> key;
	private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
	private final Map<T, ResourceLocation> ids = new IdentityHashMap<>();

	public Registry(ResourceKey<? extends Registry<T>> key) {
		this.key = key;
		REGISTRIES.put(key, this);
	}

	@SuppressWarnings("unchecked")
	public static <T> Registry<T> byKey(ResourceKey<? extends Registry<? extends T>> key) {
		return (Registry<T>) REGISTRIES.get(key);
	}

	public static Collection<Registry<?>> all() {
		return REGISTRIES.values();
	}

	public ResourceKey<? extends Registry<T>> key() {
		return this.key;
	}

	public <V extends T> V register(ResourceLocation id, V value) {
		if (this.byId.containsKey(id)) {
			throw new IllegalStateException("Duplicate registration of " + id + " in " + this.key.location());
		}
		this.byId.put(id, value);
		this.ids.put(value, id);
		return value;
	}

	public @Nullable ResourceLocation getKey(T value) {
		return this.ids.get(value);
	}

	@Override
	public @Nullable T get(ResourceLocation id) {
		// An unknown id gives null, but Minecraft's block and item registries give air instead,
		// and their getKey gives air's id for an unregistered value.
		return this.byId.get(id);
	}

	public Set<ResourceLocation> keySet() {
		return this.byId.keySet();
	}
}
