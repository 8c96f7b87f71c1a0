/*
 * Sets up the mod when it loads: its constructor attaches every deferred registry to the mod event
 * bus, then adds listeners for common setup, creative tab contents and capability registration. It
 * also puts a block right-click handler on the game-wide NeoForge bus. The heat and contraption
 * integrations are registered later, inside common setup's queued work rather than in the
 * constructor. Other classes build namespaced resource locations through id().
 */
package com.zalralor.createfurnace;

import com.zalralor.createfurnace.automation.CreateFurnaceCapabilities;
import com.zalralor.createfurnace.event.HeatBlastFurnaceActivationHandler;
import com.zalralor.createfurnace.integration.CreateFurnaceContraptionCompat;
import com.zalralor.createfurnace.integration.CreateFurnaceHeatAdapter;
import com.zalralor.createfurnace.registry.ModArmInteractionPointTypes;
import com.zalralor.createfurnace.registry.ModBlockEntityTypes;
import com.zalralor.createfurnace.registry.ModBlocks;
import com.zalralor.createfurnace.registry.ModItems;
import com.zalralor.createfurnace.registry.ModMenuTypes;
import com.mojang.logging.LogUtils;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

import org.slf4j.Logger;

@Mod(CreateFurnace.MODID)
public class CreateFurnace {
    public static final String MODID = "create_furnace";
    public static final Logger LOGGER = LogUtils.getLogger();

    public CreateFurnace(IEventBus modEventBus) {
        // The deferred registers must join the mod bus during construction so their entries exist
        // when the registry events fire.
        ModBlocks.BLOCKS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModBlockEntityTypes.BLOCK_ENTITY_TYPES.register(modEventBus);
        ModMenuTypes.MENUS.register(modEventBus);
        ModArmInteractionPointTypes.ARM_INTERACTION_POINT_TYPES.register(modEventBus);

        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::addCreativeItems);
        modEventBus.addListener(CreateFurnaceCapabilities::register);

        // Right-clicking a block is a gameplay event, so this handler goes on the game bus, not
        // the mod bus used above.
        NeoForge.EVENT_BUS.addListener(HeatBlastFurnaceActivationHandler::onRightClickBlock);
    }

    /**
     * For example, id("heat_blast_furnace") gives "create_furnace:heat_blast_furnace".
     */
    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(MODID, path);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork runs these registrations on the main thread after the parallel setup phase,
        // not on a setup worker thread.
        event.enqueueWork(() -> {
            CreateFurnaceHeatAdapter.register();
            CreateFurnaceContraptionCompat.register();
        });
    }

    private void addCreativeItems(BuildCreativeModeTabContentsEvent event) {
        // The furnace items are added to the functional blocks tab only, and every other tab
        // passes through unchanged.
        if (event.getTabKey() == CreativeModeTabs.FUNCTIONAL_BLOCKS) {
            event.accept(ModItems.HEAT_BLAST_FURNACE);
            event.accept(ModItems.SMALL_HEAT_BLAST_FURNACE);
        }
    }
}
