// Stand-in for Create 6.0.
package com.simibubi.create.api.registry;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.Nullable;

public final class SimpleRegistry<K, V> {
	private final Map<K, V> entries = new LinkedHashMap<>();

	public static <K, V> SimpleRegistry<K, V> create() {
		return new SimpleRegistry<>();
	}

	public void register(K key, V value) {
		if (this.entries.putIfAbsent(key, value) != null) {
			throw new IllegalArgumentException("Value already registered for key " + key);
		}
	}

	/**
	 * Looks only at direct registrations; Create's registry also asks its registered providers.
	 */
	public @Nullable V get(K key) {
		return this.entries.get(key);
	}

	public Set<K> keys() {
		return this.entries.keySet();
	}
}
