// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.block.state.properties;

import java.util.List;
import java.util.Optional;

/**
 * Properties here are equal only when they are the same object; Minecraft's Property overrides
 * equals.
 */
public abstract class Property<T extends Comparable<T>> {
	private final String name;
	private final List<T> values;

	protected Property(String name, List<T> values) {
		this.name = name;
		this.values = List.copyOf(values);
	}

	public String getName() {
		return this.name;
	}

	public List<T> getPossibleValues() {
		return this.values;
	}

	public abstract String getName(T value);

	@SuppressWarnings("unchecked")
	public String valueName(Comparable<?> value) {
		return this.getName((T) value);
	}

	public Optional<T> getValue(String valueName) {
		return this.values.stream().filter(value -> this.getName(value).equals(valueName)).findFirst();
	}

	@Override
	public String toString() {
		return this.name;
	}
}
