// Stand-in for Minecraft 1.21.1.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class CompoundTag {
	/**
	 * Keeps insertion order, which Minecraft's hash map does not promise.
	 */
	private final Map<String, Object> values = new LinkedHashMap<>();

	public Set<String> getAllKeys() {
		return this.values.keySet();
	}

	public boolean contains(String key) {
		return this.values.containsKey(key);
	}

	public void put(String key, CompoundTag value) {
		this.values.put(key, value);
	}

	public void putInt(String key, int value) {
		this.values.put(key, value);
	}

	public void putLong(String key, long value) {
		this.values.put(key, value);
	}

	public void putString(String key, String value) {
		this.values.put(key, value);
	}

	public void putBoolean(String key, boolean value) {
		this.values.put(key, value);
	}

	public int getInt(String key) {
		return this.values.get(key) instanceof Number number ? number.intValue() : 0;
	}

	public long getLong(String key) {
		return this.values.get(key) instanceof Number number ? number.longValue() : 0L;
	}

	public String getString(String key) {
		return this.values.get(key) instanceof String string ? string : "";
	}

	public boolean getBoolean(String key) {
		return this.values.get(key) instanceof Boolean bool && bool;
	}

	public CompoundTag getCompound(String key) {
		return this.values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
	}

	@Override
	public String toString() {
		// Longs print without an L suffix and booleans as true or false, where Minecraft writes 5L
		// and 1b.
		return this.values.entrySet().stream()
				.map(entry -> entry.getKey() + ":" + (entry.getValue() instanceof String ? "\"" + entry.getValue() + "\"" : entry.getValue()))
				.collect(Collectors.joining(",", "{", "}"));
	}
}
