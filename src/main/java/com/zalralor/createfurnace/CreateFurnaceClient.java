/*
 * Subscribes on the client side of the mod bus, so none of this runs on a dedicated server. Each
 * handler maps a registered type to its client half. The furnace menu type gets its screen, both
 * furnace block entity types get the same renderer, and every furnace model variant is queued for
 * loading.
 */
package com.zalralor.createfurnace;

import com.zalralor.createfurnace.block.FurnaceType;
import com.zalralor.createfurnace.client.HeatBlastFurnaceRenderer;
import com.zalralor.createfurnace.client.HeatBlastFurnaceScreen;
import com.zalralor.createfurnace.integration.CreateFurnaceHeatLevel;
import com.zalralor.createfurnace.registry.ModBlockEntityTypes;
import com.zalralor.createfurnace.registry.ModMenuTypes;

import net.minecraft.client.resources.model.ModelResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.ModelEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

/**
 * Client-only registrations: block entity renderers, menu screen, and additional models.
 */
@EventBusSubscriber(modid = CreateFurnace.MODID, value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public final class CreateFurnaceClient {

    /**
     * Only static event handlers live here, so no instance is ever created.
     */
    private CreateFurnaceClient() {}

    @SubscribeEvent
    public static void registerScreens(RegisterMenuScreensEvent event) {
        // The lambda builds a fresh screen each time the menu opens on the client.
        event.register(
                ModMenuTypes.HEAT_BLAST_FURNACE.get(),
                (menu, playerInventory, title) ->
                        new HeatBlastFurnaceScreen(menu, playerInventory, title));
    }

    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The large and small furnaces share a single renderer class and differ only in their
        // block entity type.
        event.registerBlockEntityRenderer(ModBlockEntityTypes.HEAT_BLAST_FURNACE.get(),
                HeatBlastFurnaceRenderer::new);
        event.registerBlockEntityRenderer(ModBlockEntityTypes.SMALL_HEAT_BLAST_FURNACE.get(),
                HeatBlastFurnaceRenderer::new);
    }

    @SubscribeEvent
    public static void registerAdditionalModels(ModelEvent.RegisterAdditional event) {
        // Registers one standalone model for each pairing of furnace type and heat level. Types ×
        // levels models are loaded, so adding a value to either enum adds a whole row or column of
        // models.
        for (FurnaceType type : FurnaceType.values()) {
            for (CreateFurnaceHeatLevel heatLevel : CreateFurnaceHeatLevel.values()) {
                event.register(ModelResourceLocation.standalone(type.model(heatLevel)));
            }
        }
    }
}
