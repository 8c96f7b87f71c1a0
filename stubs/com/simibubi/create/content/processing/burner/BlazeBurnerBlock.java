// Stand-in for Create 6.0.
package com.simibubi.create.content.processing.burner;

import java.util.Locale;

import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.block.state.properties.EnumProperty;

/**
 * Not a block here, unlike Create, whose BlazeBurnerBlock is the burner block itself.
 */
public final class BlazeBurnerBlock {
	public static final EnumProperty<HeatLevel> HEAT_LEVEL = EnumProperty.create("blaze", HeatLevel.class);

	private BlazeBurnerBlock() {
	}

	public enum HeatLevel implements StringRepresentable {
		NONE,
		SMOULDERING,
		FADING,
		KINDLED,
		SEETHING;

		public boolean isAtLeast(HeatLevel heatLevel) {
			return this.ordinal() >= heatLevel.ordinal();
		}

		@Override
		public String getSerializedName() {
			return this.name().toLowerCase(Locale.ROOT);
		}
	}
}
