// Stand-in for NeoForge 21.1 (FML): reads META-INF/neoforge.mods.toml, finds the @Mod class and the @EventBusSubscriber
// classes of that mod id, constructs the mod with its bus, routes each subscriber to the bus it names (NeoForge.EVENT_BUS
// unless Bus.MOD; a bus refuses the other's events), and posts the registry, capability, setup, creative tab and client events.
package net.neoforged.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.simibubi.create.Create;

import java.io.IOException;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.ModelEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
	private static LoadedMod loaded;

	private ModLoader() {
	}

	public record LoadedMod(String modId, Object instance, IEventBus modBus, Map<ResourceKey<CreativeModeTab>, List<ItemLike>> creativeTabs) {
	}

	// Loads the mod once; what it registers lasts as long as the game.
	public static synchronized LoadedMod load() {
		if (loaded != null) {
			return loaded;
		}
		// The game's own content, and Create's, exist before the mod loads.
		List.of(Blocks.AIR, Items.AIR);
		Create.register();
		try {
			URL modsToml = ModLoader.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
			// Only the first mods entry is loaded; NeoForge loads every mod that the file lists.
			String modId = new TomlParser().parse(modsToml).<List<Config>>get("mods").get(0).get("modId");
			Path root = Path.of(modsToml.toURI()).getParent().getParent();
			List<Class<?>> classes = new ArrayList<>();
			try (Stream<Path> files = Files.walk(root)) {
				for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
					String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
					classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, ModLoader.class.getClassLoader()));
				}
			}

			IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
			Class<?> modClass = classes.stream().filter(type -> type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId))
					.findFirst().orElseThrow(() -> new IllegalStateException("No @Mod class for " + modId));
			// Only a constructor taking just the mod bus is accepted; NeoForge also accepts
			// constructors taking the mod container or the dist, in any order, or none.
			Object instance = modClass.getConstructor(IEventBus.class).newInstance(modBus);
			for (Class<?> type : classes) {
				EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
				if (subscriber != null && subscriber.modid().equals(modId) && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
					for (Method method : type.getDeclaredMethods()) {
						if (method.isAnnotationPresent(SubscribeEvent.class)) {
							Class<? extends Event> eventType = method.getParameterTypes()[0].asSubclass(Event.class);
							addListener(subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS,
									method.getAnnotation(SubscribeEvent.class), eventType, MethodHandles.lookup().unreflect(method));
						}
					}
				}
			}

			new ArrayList<>(Registry.all()).forEach(registry -> modBus.post(new RegisterEvent(registry)));
			modBus.post(new RegisterCapabilitiesEvent());
			modBus.post(new FMLCommonSetupEvent()).runEnqueuedWork();
			Map<ResourceKey<CreativeModeTab>, List<ItemLike>> creativeTabs = new LinkedHashMap<>();
			for (ResourceKey<CreativeModeTab> tab : CreativeModeTabs.ALL) {
				creativeTabs.put(tab, modBus.post(new BuildCreativeModeTabContentsEvent(tab)).getEntries());
			}
			modBus.post(new RegisterMenuScreensEvent());
			modBus.post(new EntityRenderersEvent.RegisterRenderers());
			modBus.post(new ModelEvent.RegisterAdditional(Minecraft.getInstance().getModelManager().additionalModels()));
			loaded = new LoadedMod(modId, instance, modBus, creativeTabs);
			return loaded;
		} catch (Exception exception) {
			// Any failure ends the whole load as one IllegalStateException, where FML gathers load
			// failures into a ModLoadingException.
			throw new IllegalStateException("Could not load the mod", exception);
		}
	}

	// A data run: the mod adds its providers to the generator, which writes their files under the output folder.
	public static List<String> runData(Path outputFolder) throws IOException {
		DataGenerator generator = new DataGenerator(outputFolder);
		load().modBus().post(new GatherDataEvent(generator, true, true));
		return generator.run();
	}

	private static <T extends Event> void addListener(IEventBus bus, SubscribeEvent subscribeEvent, Class<T> eventType, MethodHandle method) {
		bus.addListener(subscribeEvent.priority(), subscribeEvent.receiveCanceled(), eventType, event -> {
			try {
				method.invoke(event);
			} catch (RuntimeException | Error exception) {
				throw exception;
			} catch (Throwable throwable) {
				throw new IllegalStateException(throwable);
			}
		});
	}
}
