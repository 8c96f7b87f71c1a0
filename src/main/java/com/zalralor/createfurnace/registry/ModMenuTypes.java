/*
 * Registers the single menu type used by the heat blast furnace screen.
 */
package com.zalralor.createfurnace.registry;

import com.zalralor.createfurnace.menu.HeatBlastFurnaceMenu;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Menu type registry.
 */
public final class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(Registries.MENU, "create_furnace");

    /**
     * IMenuTypeExtension.create accepts a constructor that also takes a RegistryFriendlyByteBuf.
     * This lets the client rebuild the menu from extra data the server writes when it opens the
     * menu.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<HeatBlastFurnaceMenu>> HEAT_BLAST_FURNACE =
            MENUS.register("heat_blast_furnace",
                    () -> IMenuTypeExtension.create(HeatBlastFurnaceMenu::new));

    /**
     * Holds only static registry entries, so it is never instantiated.
     */
    private ModMenuTypes() {
    }
}
