/*
 * Registers one custom arm interaction point type in Create's registry under the create_furnace
 * namespace, backed by CreateFurnaceArmInteractionPointType.
 */
package com.zalralor.createfurnace.registry;

import com.zalralor.createfurnace.automation.CreateFurnaceArmInteractionPointType;
import com.simibubi.create.api.registry.CreateRegistries;
import com.simibubi.create.content.kinetics.mechanicalArm.ArmInteractionPointType;

import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registry of custom Create {@link ArmInteractionPointType}s.
 */
public final class ModArmInteractionPointTypes {

    /**
     * No entry here exists until this register is attached to the mod event bus; its namespace
     * matches the other registers in this package.
     */
    public static final DeferredRegister<ArmInteractionPointType> ARM_INTERACTION_POINT_TYPES =
        DeferredRegister.create(CreateRegistries.ARM_INTERACTION_POINT_TYPE, "create_furnace");

    /**
     * The constructor reference runs once, when the registry fires, and calling get() before that
     * throws.
     */
    public static final DeferredHolder<ArmInteractionPointType, CreateFurnaceArmInteractionPointType> HEAT_BLAST_FURNACE =
        ARM_INTERACTION_POINT_TYPES.register("heat_blast_furnace", CreateFurnaceArmInteractionPointType::new);

    /**
     * Holds only static registry entries, so it is never instantiated.
     */
    private ModArmInteractionPointTypes() {}
}
