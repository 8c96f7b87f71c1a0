/*
 * Checks the mod's startup and data generation through the test mod loader. Loading must register
 * both furnace blocks with their items, block entity types, Create boiler heaters and contraption
 * movement behaviours, plus the menu type, the mechanical arm point type and creative tab entries.
 * The data run must write blockstates, item models, language files and block tags into a temporary
 * folder, which the tests parse as JSON.
 */
package com.zalralor.createfurnace;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.simibubi.create.Create;
import com.simibubi.create.api.behaviour.movement.MovementBehaviour;
import com.simibubi.create.api.boiler.BoilerHeater;
import com.zalralor.createfurnace.automation.CreateFurnaceArmInteractionPointType;
import com.zalralor.createfurnace.block.SmallHeatBlastFurnaceBlock;
import com.zalralor.createfurnace.item.HeatBlastFurnaceBlockItem;
import com.zalralor.createfurnace.registry.ModBlocks;
import com.zalralor.createfurnace.registry.ModItems;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.block.Block;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CreateFurnaceTest {
    @Test
    void loadingTheModRegistersEverythingItNeeds() {
        // Loads the mod and returns its instance together with the creative tab contents it
        // registered.
        ModLoader.LoadedMod mod = ModLoader.load();

        assertInstanceOf(CreateFurnace.class, mod.instance());
        // Both furnace sizes need the same set of registrations, each keyed by its own name.
        for (String name : List.of("heat_blast_furnace", "small_heat_blast_furnace")) {
            Block block = BuiltInRegistries.BLOCK.get(CreateFurnace.id(name));
            assertInstanceOf(HeatBlastFurnaceBlockItem.class, BuiltInRegistries.ITEM.get(CreateFurnace.id(name)));
            assertNotNull(BuiltInRegistries.BLOCK_ENTITY_TYPE.get(CreateFurnace.id(name)));
            assertNotNull(BoilerHeater.REGISTRY.get(block));
            // On a contraption, block entity rendering is turned off, so only the moving block's
            // model is drawn.
            assertTrue(MovementBehaviour.REGISTRY.get(block).disableBlockEntityRendering());
        }
        assertInstanceOf(SmallHeatBlastFurnaceBlock.class, ModBlocks.SMALL_HEAT_BLAST_FURNACE.get());
        assertNotNull(BuiltInRegistries.MENU.get(CreateFurnace.id("heat_blast_furnace")));
        // The arm point type shares the large furnace's name.
        assertInstanceOf(CreateFurnaceArmInteractionPointType.class, Create.ARM_INTERACTION_POINT_TYPES.get(CreateFurnace.id("heat_blast_furnace")));
        // Both items go into the functional blocks tab in this order, and none go into building
        // blocks.
        assertEquals(List.of(ModItems.HEAT_BLAST_FURNACE, ModItems.SMALL_HEAT_BLAST_FURNACE), mod.creativeTabs().get(CreativeModeTabs.FUNCTIONAL_BLOCKS));
        assertEquals(List.of(), mod.creativeTabs().get(CreativeModeTabs.BUILDING_BLOCKS));
    }

    @Test
    void theDataRunWritesBlockstatesModelsLangFilesAndTags(@TempDir Path output) throws IOException {
        // Writes all generated resources under the temporary folder in the assets and data layout.
        ModLoader.runData(output);

        String assets = "assets/create_furnace/";
        // The small furnace's blockstate applies the empty model with no condition, so its look
        // comes from what its renderer draws.
        assertEquals("{\"multipart\":[{\"apply\":{\"model\":\"create_furnace:block/empty\"}}]}", read(output, assets + "blockstates/small_heat_blast_furnace.json").toString());
        assertEquals("create_furnace:block/create_3x3_furnace", read(output, assets + "models/item/heat_blast_furnace.json").get("parent").getAsString());
        // The English file holds nine entries.
        assertEquals(9, read(output, assets + "lang/en_us.json").size());
        assertEquals("Малая термальная доменная печь", read(output, assets + "lang/ru_ru.json").get("block.create_furnace.small_heat_blast_furnace").getAsString());
        // The brick tag lists sixteen entries.
        assertEquals(16, read(output, "data/create_furnace/tags/block/heat_blast_furnace_bricks.json").getAsJsonArray("values").size());
        // Each of the two tags lists exactly the two furnaces, so mining them needs a pickaxe of
        // stone or better.
        for (String tag : List.of("mineable/pickaxe", "needs_stone_tool")) {
            assertEquals("[\"create_furnace:heat_blast_furnace\",\"create_furnace:small_heat_blast_furnace\"]",
                    read(output, "data/minecraft/tags/block/" + tag + ".json").get("values").toString());
        }
    }

    /**
     * Parses one generated file as a JSON object.
     */
    private static JsonObject read(Path output, String file) throws IOException {
        return JsonParser.parseString(Files.readString(output.resolve(file))).getAsJsonObject();
    }
}
