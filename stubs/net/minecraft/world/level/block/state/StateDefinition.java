// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

import org.jetbrains.annotations.Nullable;

public class StateDefinition<O, S> {
	private final O owner;
	private final Map<String, Property<?>> properties;

	private StateDefinition(O owner, Map<String, Property<?>> properties) {
		this.owner = owner;
		this.properties = properties;
	}

	public @Nullable Property<?> getProperty(String name) {
		return this.properties.get(name);
	}

	// The state with each property at its first value.
	@SuppressWarnings("unchecked")
	public S any() {
		Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
		for (Property<?> property : this.properties.values()) {
			values.put(property, property.getPossibleValues().get(0));
		}
		return (S) new BlockState((Block) this.owner, values);
	}

	public static class Builder<O, S> {
		private final O owner;
		private final Map<String, Property<?>> properties = new LinkedHashMap<>();

		public Builder(O owner) {
			this.owner = owner;
		}

		/**
		 * A second property with the same name silently replaces the first here; Minecraft's
		 * builder throws on a duplicate name.
		 */
		public Builder<O, S> add(Property<?>... added) {
			for (Property<?> property : added) {
				this.properties.put(property.getName(), property);
			}
			return this;
		}

		public StateDefinition<O, S> create() {
			return new StateDefinition<>(this.owner, this.properties);
		}
	}
}
