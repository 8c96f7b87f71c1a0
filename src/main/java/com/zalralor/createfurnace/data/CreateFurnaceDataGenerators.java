/*
 * Produces the generated resources for the large and small heat blast furnaces during the mod's
 * data generation event. gatherData registers four nested providers: blockstates and item models,
 * English names and messages, Russian names and messages, and block tags. The three client-side
 * providers run only when the event includes client data, and the tag provider only when it
 * includes server data. The tag provider is the only one that receives the event's registry lookup
 * future, which tag building needs.
 */
package com.zalralor.createfurnace.data;

import com.zalralor.createfurnace.registry.ModBlocks;
import com.zalralor.createfurnace.registry.ModTags;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.model.generators.BlockStateProvider;
import net.neoforged.neoforge.client.model.generators.ModelFile;
import net.neoforged.neoforge.common.data.BlockTagsProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.common.data.LanguageProvider;
import net.neoforged.neoforge.data.event.GatherDataEvent;

/**
 * Subscribing on the mod bus is what makes gatherData run when a data generation run fires
 * GatherDataEvent.
 */
@EventBusSubscriber(modid = "create_furnace", bus = EventBusSubscriber.Bus.MOD)
public final class CreateFurnaceDataGenerators {
    private CreateFurnaceDataGenerators() {
    }

    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput output = generator.getPackOutput();
        ExistingFileHelper existingFileHelper = event.getExistingFileHelper();

        // Models and language files are client resources and tags are server data, so each
        // provider is gated by the matching include flag of the event.
        generator.addProvider(event.includeClient(), new Models(output, existingFileHelper));
        generator.addProvider(event.includeClient(), new EnglishLanguage(output));
        generator.addProvider(event.includeClient(), new RussianLanguage(output));
        generator.addProvider(event.includeServer(), new HeatBlockTags(output, event.getLookupProvider(), existingFileHelper));
    }

    /**
     * Both furnace blocks are given blockstates that resolve to an empty model, while their items
     * get the real furnace models.
     */
    private static final class Models extends BlockStateProvider {
        private Models(PackOutput output, ExistingFileHelper existingFileHelper) {
            super(output, "create_furnace", existingFileHelper);
        }

        @Override
        protected void registerStatesAndModels() {
            // The empty model sets only a particle texture, so the placed block draws no geometry
            // but breaking particles still use the stone texture; the visible furnace is drawn by
            // standalone models, as in the contraption renderer.
            ModelFile empty = models().getBuilder("block/empty")
                    .texture("particle", mcLoc("block/stone"));

            // Both blocks share the single empty model file built above.
            invisibleBlockState(ModBlocks.HEAT_BLAST_FURNACE.get(), empty);
            invisibleBlockState(ModBlocks.SMALL_HEAT_BLAST_FURNACE.get(), empty);

            // UncheckedModelFile skips the existence check, so these parents need not be known to
            // the existing file helper when generation runs.
            itemModels().getBuilder("heat_blast_furnace")
                    .parent(new ModelFile.UncheckedModelFile(modLoc("block/create_3x3_furnace")));
            itemModels().getBuilder("small_heat_blast_furnace")
                    .parent(new ModelFile.UncheckedModelFile(modLoc("block/create_1x1_furnace")));
        }

        /**
         * A multipart definition with a single unconditional part maps every state of the block to
         * the empty model without listing its properties one by one.
         */
        private void invisibleBlockState(Block block, ModelFile empty) {
            getMultipartBuilder(block)
                    .part()
                    .modelFile(empty)
                    .addModel()
                    .end();
        }
    }

    /**
     * Supplies the brick tag and the mining rules for both furnace blocks.
     */
    private static final class HeatBlockTags extends BlockTagsProvider {
        private HeatBlockTags(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, ExistingFileHelper existingFileHelper) {
            super(output, lookupProvider, "create_furnace", existingFileHelper);
        }

        @Override
        protected void addTags(HolderLookup.Provider provider) {
            // Sixteen vanilla brick blocks are added to the mod's brick tag, and each add call
            // appends to the same builder.
            tag(ModTags.Blocks.HEAT_BLAST_FURNACE_BRICKS)
                    .add(Blocks.BRICKS)
                    .add(Blocks.STONE_BRICKS)
                    .add(Blocks.MOSSY_STONE_BRICKS)
                    .add(Blocks.CRACKED_STONE_BRICKS)
                    .add(Blocks.CHISELED_STONE_BRICKS)
                    .add(Blocks.NETHER_BRICKS)
                    .add(Blocks.RED_NETHER_BRICKS)
                    .add(Blocks.END_STONE_BRICKS)
                    .add(Blocks.DEEPSLATE_BRICKS)
                    .add(Blocks.CRACKED_DEEPSLATE_BRICKS)
                    .add(Blocks.POLISHED_BLACKSTONE_BRICKS)
                    .add(Blocks.CRACKED_POLISHED_BLACKSTONE_BRICKS)
                    .add(Blocks.MUD_BRICKS)
                    .add(Blocks.PRISMARINE_BRICKS)
                    .add(Blocks.TUFF_BRICKS)
                    .add(Blocks.CHISELED_TUFF_BRICKS);

            // Repeated tag() calls return the builder for the same tag, so both blocks accumulate
            // in each tag. Together these tags mark the blocks as pickaxe-mined and needing at
            // least stone tier.
            tag(BlockTags.MINEABLE_WITH_PICKAXE).add(ModBlocks.HEAT_BLAST_FURNACE.get());
            tag(BlockTags.MINEABLE_WITH_PICKAXE).add(ModBlocks.SMALL_HEAT_BLAST_FURNACE.get());
            tag(BlockTags.NEEDS_STONE_TOOL).add(ModBlocks.HEAT_BLAST_FURNACE.get());
            tag(BlockTags.NEEDS_STONE_TOOL).add(ModBlocks.SMALL_HEAT_BLAST_FURNACE.get());
        }
    }

    /**
     * Writes the en_us file, with block names taken from the block registry entries and the other
     * lines keyed by explicit translation keys.
     */
    private static final class EnglishLanguage extends LanguageProvider {
        private EnglishLanguage(PackOutput output) {
            super(output, "create_furnace", "en_us");
        }

        @Override
        protected void addTranslations() {
            addBlock(ModBlocks.HEAT_BLAST_FURNACE, "Large Heat Blast Furnace");
            addBlock(ModBlocks.SMALL_HEAT_BLAST_FURNACE, "Small Heat Blast Furnace");
            // The container title and chat message keys here must match the ones in
            // RussianLanguage, so that both languages cover the same text.
            add("container.create_furnace.heat_blast_furnace", "Heat Blast Furnace");
            add("message.create_furnace.multiblock_activated", "Heat Blast Furnace activated");
            add("message.create_furnace.structure_incomplete", "Structure is incomplete");
            add("message.create_furnace.blast_furnace_position", "Blast Furnace must be in the center of an outer side");
            add("message.create_furnace.touch_boiler", "Multiblock must touch a Create Boiler, Steam Engine, or Basin above");
            add("message.create_furnace.only_bricks", "Only brick blocks are allowed");
            add("message.create_furnace.fuel_required", "Fuel is required to start heating");
        }
    }

    /**
     * Writes the ru_ru file with the same block entries and translation keys as the English
     * provider.
     */
    private static final class RussianLanguage extends LanguageProvider {
        private RussianLanguage(PackOutput output) {
            super(output, "create_furnace", "ru_ru");
        }

        @Override
        protected void addTranslations() {
            addBlock(ModBlocks.HEAT_BLAST_FURNACE, "Большая термальная доменная печь");
            addBlock(ModBlocks.SMALL_HEAT_BLAST_FURNACE, "Малая термальная доменная печь");
            add("container.create_furnace.heat_blast_furnace", "Термальная доменная печь");
            add("message.create_furnace.multiblock_activated", "Термальная доменная печь активирована");
            add("message.create_furnace.structure_incomplete", "Структура не завершена");
            add("message.create_furnace.blast_furnace_position", "Доменная печь должна быть в центре внешней стороны");
            add("message.create_furnace.touch_boiler", "Структура должна касаться котла, парового двигателя или чаши Create сверху");
            add("message.create_furnace.only_bricks", "Можно использовать только кирпичные блоки");
            add("message.create_furnace.fuel_required", "Для нагрева нужно топливо");
        }
    }
}
