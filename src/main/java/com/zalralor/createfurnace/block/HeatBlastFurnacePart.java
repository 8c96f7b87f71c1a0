/*
 * Role of each block within a furnace structure, stored as the block state's part property under
 * lowercase serialized names.
 */
package com.zalralor.createfurnace.block;

import net.minecraft.util.StringRepresentable;

public enum HeatBlastFurnacePart implements StringRepresentable {
    CONTROLLER("controller"),
    CASING("casing");

    private final String name;

    HeatBlastFurnacePart(String name) {
        this.name = name;
    }

    @Override
    public String getSerializedName() {
        return this.name;
    }
}
