// Stand-in for Minecraft 1.21.1: a list of a fixed size, whose clear() puts the default value back in every element.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.Collections;

/**
 * set accepts null here, unlike Minecraft's, which rejects it.
 */
public class NonNullList<E> extends ArrayList<E> {
	private final E defaultValue;

	private NonNullList(int size, E defaultValue) {
		super(Collections.nCopies(size, defaultValue));
		this.defaultValue = defaultValue;
	}

	public static <E> NonNullList<E> withSize(int size, E defaultValue) {
		return new NonNullList<>(size, defaultValue);
	}

	@Override
	public void clear() {
		Collections.fill(this, this.defaultValue);
	}
}
