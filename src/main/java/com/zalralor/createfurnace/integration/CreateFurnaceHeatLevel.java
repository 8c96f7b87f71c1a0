/*
 * Maps this mod's three heat states to and from Create's blaze burner heat levels, with NONE as
 * the fallback for unknown input.
 */
package com.zalralor.createfurnace.integration;

import com.simibubi.create.content.processing.burner.BlazeBurnerBlock;

public enum CreateFurnaceHeatLevel {
    NONE(BlazeBurnerBlock.HeatLevel.NONE),
    HEATED(BlazeBurnerBlock.HeatLevel.KINDLED),
    SUPERHEATED(BlazeBurnerBlock.HeatLevel.SEETHING);

    private final BlazeBurnerBlock.HeatLevel createHeatLevel;

    CreateFurnaceHeatLevel(final BlazeBurnerBlock.HeatLevel createHeatLevel) {
        this.createHeatLevel = createHeatLevel;
    }

    public boolean isActive() {
        return this != NONE;
    }

    public BlazeBurnerBlock.HeatLevel createHeatLevel() {
        return this.createHeatLevel;
    }

    /**
     * An out-of-range ordinal, such as -1 or 3, falls back to NONE instead of throwing.
     */
    public static CreateFurnaceHeatLevel byOrdinal(final int ordinal) {
        final CreateFurnaceHeatLevel[] values = values();
        return ordinal >= 0 && ordinal < values.length ? values[ordinal] : NONE;
    }

    /**
     * valueOf needs the exact constant name, so "heated" in lower case resolves to NONE.
     */
    public static CreateFurnaceHeatLevel byName(final String name) {
        try {
            return valueOf(name);
        } catch (final IllegalArgumentException ignored) {
            return NONE;
        }
    }

    /**
     * Only SEETHING maps to SUPERHEATED; any other level at or above KINDLED becomes HEATED, and
     * lower levels become NONE.
     */
    public static CreateFurnaceHeatLevel fromCreateHeatLevel(final BlazeBurnerBlock.HeatLevel heatLevel) {
        if (heatLevel == BlazeBurnerBlock.HeatLevel.SEETHING) {
            return SUPERHEATED;
        }
        return heatLevel.isAtLeast(BlazeBurnerBlock.HeatLevel.KINDLED) ? HEATED : NONE;
    }
}
