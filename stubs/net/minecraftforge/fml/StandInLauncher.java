// Stand-in for FML's mod loading (net.minecraftforge.fml): finds, constructs and loads the mod, fires the start-up events.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.library.load.registration.SubtypeRegistration;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.data.DatapackBuiltinEntriesProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DataPackRegistryEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryManager;

public final class StandInLauncher {
    private static boolean loaded;
    /** MOD buses: Forge's own first, then one per @Mod, by mod id. */
    private static final Map<String, IEventBus> MOD_BUSES = new LinkedHashMap<>();
    private static final Map<String, Object> MODS = new LinkedHashMap<>();
    private static EntityRenderersEvent.RegisterRenderers renderers;
    /** The loaded mods' built-in data pack: the providers a server data run gathers (none of them is run). */
    private static final List<DataProvider> BUILT_IN_DATA = new ArrayList<>();

    private StandInLauncher() {
    }

    public static synchronized void load() {
        if (loaded) return;
        loaded = true;
        List<Class<?>> modClasses = new ArrayList<>(), subscribers = new ArrayList<>(), jeiPlugins = new ArrayList<>();
        for (Class<?> c : scan()) {
            if (c.isAnnotationPresent(Mod.class)) modClasses.add(c);
            if (c.isAnnotationPresent(Mod.EventBusSubscriber.class)) subscribers.add(c);
            if (c.isAnnotationPresent(JeiPlugin.class)) jeiPlugins.add(c);
        }
        if (modClasses.isEmpty()) throw new IllegalStateException("No @Mod class found beside " + StandInLauncher.class.getName());

        // Minecraft's bootstrap: the vanilla content classes register themselves before any mod loads.
        for (String vanilla : List.of("world.level.block.Blocks", "world.item.Items", "world.effect.MobEffects",
                "world.item.alchemy.Potions", "world.item.enchantment.Enchantments", "world.entity.EntityType",
                "world.entity.ai.attributes.Attributes", "world.damagesource.DamageTypes")) {
            try {
                Class.forName("net.minecraft." + vanilla);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        IEventBus forgeBus = new EventBus("mod:forge");
        MOD_BUSES.put("forge", forgeBus);
        ForgeMod.register(forgeBus);
        for (Class<?> c : modClasses) {
            String modId = c.getAnnotation(Mod.class).value();
            MOD_BUSES.put(modId, FMLJavaModLoadingContext.begin(modId).getModEventBus());
            MODS.put(modId, construct(c));
        }
        String mainMod = modClasses.get(0).getAnnotation(Mod.class).value();
        for (Class<?> c : subscribers) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            // FML registers a subscriber when its dist list includes the side it runs on, but this
            // stub always acts as the client.
            if (!List.of(sub.value()).contains(Dist.CLIENT)) continue;
            IEventBus bus = sub.bus() == Mod.EventBusSubscriber.Bus.FORGE ? MinecraftForge.EVENT_BUS
                    : MOD_BUSES.getOrDefault(sub.modid(), MOD_BUSES.get(mainMod));
            bus.register(c);
        }

        fireRegistryEvents();
        postModBuses(new DataPackRegistryEvent.NewRegistry());
        // Forge posts EntityAttributeCreationEvent before this event, but this stub posts only the
        // modification event.
        postModBuses(new EntityAttributeModificationEvent());
        // FML dispatches FMLCommonSetupEvent to mods in parallel, but here it is posted on each
        // bus in turn on the calling thread.
        postModBuses(new FMLCommonSetupEvent());
        renderers = new EntityRenderersEvent.RegisterRenderers();
        postModBuses(renderers);
        // JEI calls many registration hooks on a plugin, but this stub constructs each plugin and
        // calls only registerItemSubtypes.
        for (Class<?> c : jeiPlugins) ((IModPlugin) construct(c)).registerItemSubtypes(new SubtypeRegistration());
        // FML fires GatherDataEvent only in a data run. Here a normal load also fires it, for
        // server data only, and keeps the providers marked to run without running them.
        DataGenerator collector = new DataGenerator(Path.of("")) {
            @Override
            public <T extends DataProvider> T addProvider(boolean run, T provider) {
                if (run) BUILT_IN_DATA.add(provider);
                return provider;
            }
        };
        postModBuses(new GatherDataEvent(collector, new ExistingFileHelper(), CompletableFuture.completedFuture(null), true, false));
        // the world loads the data pack registries (e.g. SlashBlade's named blades) from it
        for (DataProvider p : BUILT_IN_DATA) if (p instanceof DatapackBuiltinEntriesProvider entries) entries.load();
    }

    public static List<DataProvider> getBuiltInData() {
        return BUILT_IN_DATA;
    }

    /** One RegisterEvent per registry: these first, then the rest (also those made meanwhile) in the order they appear. */
    private static void fireRegistryEvents() {
        List<ResourceKey<? extends Registry<?>>> queue = new ArrayList<>(List.of(
                ForgeRegistries.Keys.BLOCKS, ForgeRegistries.Keys.ITEMS, ForgeRegistries.Keys.MOB_EFFECTS,
                ForgeRegistries.Keys.POTIONS, ForgeRegistries.Keys.ENCHANTMENTS, ForgeRegistries.Keys.ENTITY_TYPES,
                ForgeRegistries.Keys.BLOCK_ENTITY_TYPES, ForgeRegistries.Keys.ATTRIBUTES,
                ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, Registries.f_279569_));
        for (int i = 0; ; i++) {
            for (ResourceKey<? extends Registry<?>> k : RegistryManager.ACTIVE.getRegistryKeys())
                if (!queue.contains(k)) queue.add(k);
            if (i == queue.size()) return;
            postModBuses(new RegisterEvent(queue.get(i), registry(queue.get(i))));
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static ForgeRegistry<?> registry(ResourceKey<? extends Registry<?>> key) {
        return RegistryManager.ACTIVE.getRegistry((ResourceKey) key);
    }

    public static void postModBuses(Event event) {
        for (IEventBus bus : MOD_BUSES.values()) bus.post(event);
    }

    private static Object construct(Class<?> c) {
        try {
            var ctor = c.getDeclaredConstructor();
            ctor.setAccessible(true);
            return ctor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot construct " + c.getName(), e.getCause() != null ? e.getCause() : e);
        }
    }

    /** Classes in the classpath location (directory or jar) holding this launcher whose bytes name one of our annotations. */
    private static List<Class<?>> scan() {
        Path root;
        try {
            root = Paths.get(StandInLauncher.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        List<String> names = new ArrayList<>();
        try {
            if (Files.isDirectory(root)) {
                try (Stream<Path> files = Files.walk(root)) {
                    for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator)
                        if (mentionsAnnotation(Files.readAllBytes(p)))
                            names.add(root.relativize(p).toString().replace('\\', '/'));
                }
            } else {
                try (JarFile jar = new JarFile(root.toFile())) {
                    for (JarEntry e : (Iterable<JarEntry>) jar.stream()::iterator) {
                        if (!e.getName().endsWith(".class")) continue;
                        try (InputStream in = jar.getInputStream(e)) {
                            if (mentionsAnnotation(in.readAllBytes())) names.add(e.getName());
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot scan " + root, e);
        }
        List<Class<?>> out = new ArrayList<>();
        names.sort(null);
        for (String n : names) {
            try {
                out.add(Class.forName(n.substring(0, n.length() - 6).replace('/', '.'), false, StandInLauncher.class.getClassLoader()));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return out;
    }

    private static boolean mentionsAnnotation(byte[] bytes) {
        // FML finds mods from mods.toml and an annotation scan. This stub instead searches each
        // class's bytes for the annotation descriptors, and load checks each loaded class again
        // with isAnnotationPresent.
        String s = new String(bytes, StandardCharsets.ISO_8859_1);
        return s.contains("Lnet/minecraftforge/fml/common/Mod") || s.contains("Lmezz/jei/api/JeiPlugin;");
    }

    public static Map<String, Object> getMods() {
        return MODS;
    }

    public static EntityRenderersEvent.RegisterRenderers getRenderers() {
        return renderers;
    }

    /** Fires GatherDataEvent (server and client data) on the MOD buses and runs the generator into the folder. */
    public static void runData(Path output) throws IOException {
        load();
        DataGenerator generator = new DataGenerator(output);
        ExistingFileHelper helper = new ExistingFileHelper();
        postModBuses(new GatherDataEvent(generator, helper, CompletableFuture.completedFuture(null), true, true));
        generator.run();
    }

    public static void main(String[] args) throws IOException {
        if (args.length >= 2 && args[0].equals("data")) {
            runData(Paths.get(args[1]));
            return;
        }
        load();
        for (ResourceKey<? extends Registry<?>> key : RegistryManager.ACTIVE.getRegistryKeys()) {
            ForgeRegistry<?> reg = registry(key);
            List<ResourceLocation> ids = new ArrayList<>(reg.getKeys());
            long own = ids.stream().filter(id -> MODS.containsKey(id.getNamespace())).count();
            System.out.println(key.location() + ": " + ids.size() + " (" + own + " from " + String.join(", ", MODS.keySet()) + ")");
            for (ResourceLocation id : ids) System.out.println("  " + id);
        }
    }
}
