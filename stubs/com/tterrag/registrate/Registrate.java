// Stand-in for Registrate (com.tterrag.registrate): builds a mod's entries on their registry events, keeps their tabs and data-gen callbacks.
package com.tterrag.registrate;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import com.tterrag.registrate.builders.BlockBuilder;
import com.tterrag.registrate.builders.ItemBuilder;
import com.tterrag.registrate.providers.ProviderType;
import com.tterrag.registrate.providers.RegistrateBlockstateProvider;
import com.tterrag.registrate.providers.RegistrateItemModelProvider;
import com.tterrag.registrate.providers.RegistrateLangProvider;
import com.tterrag.registrate.providers.RegistrateRecipeProvider;
import com.tterrag.registrate.providers.RegistrateTagsProvider;
import com.tterrag.registrate.util.nullness.NonNullConsumer;
import com.tterrag.registrate.util.nullness.NonNullFunction;

import net.minecraft.core.Registry;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public class Registrate {
    /** Items tabbed to each creative tab, in the order they were declared (all mods). */
    private static final Map<ResourceKey<CreativeModeTab>, List<Supplier<? extends ItemLike>>> TAB_ITEMS = new LinkedHashMap<>();

    private final String modid;
    private final List<Registration<?>> registrations = new ArrayList<>();
    private final Map<ProviderType<?>, List<NonNullConsumer<?>>> dataGenerators = new LinkedHashMap<>();

    private record Registration<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation id, Supplier<T> creator) {
        void register(RegisterEvent event) {
            event.register(registry, id, creator);
        }
    }

    protected Registrate(String modid) {
        this.modid = modid;
    }

    /** Attaches to the loading mod's event bus: entries are built on RegisterEvent, providers added on GatherDataEvent. */
    public static Registrate create(String modid) {
        Registrate ret = new Registrate(modid);
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        bus.addListener(EventPriority.NORMAL, false, RegisterEvent.class, ret::onRegister);
        bus.addListener(EventPriority.NORMAL, false, GatherDataEvent.class, ret::onGatherData);
        return ret;
    }

    public String getModid() {
        return modid;
    }

    public <T extends Item> ItemBuilder<T, Registrate> item(String name, NonNullFunction<Item.Properties, T> factory) {
        return new ItemBuilder<>(this, this, name, factory);
    }

    public <T extends Block> BlockBuilder<T, Registrate> block(String name, NonNullFunction<BlockBehaviour.Properties, T> factory) {
        return new BlockBuilder<>(this, this, name, factory);
    }

    public <T> void addRegistration(ResourceKey<? extends Registry<T>> registry, ResourceLocation id, Supplier<T> creator) {
        registrations.add(new Registration<>(registry, id, creator));
    }

    public void addToTab(ResourceKey<CreativeModeTab> tab, Supplier<? extends ItemLike> item) {
        synchronized (TAB_ITEMS) {
            TAB_ITEMS.computeIfAbsent(tab, k -> new ArrayList<>()).add(item);
        }
    }

    /** The items tabbed to this tab, resolved (so only after the item registry event). */
    public static List<ItemLike> getTabItems(ResourceKey<CreativeModeTab> tab) {
        synchronized (TAB_ITEMS) {
            return TAB_ITEMS.getOrDefault(tab, List.of()).stream().<ItemLike>map(Supplier::get).toList();
        }
    }

    public <P> void addDataGenerator(ProviderType<P> type, NonNullConsumer<? super P> cons) {
        List<NonNullConsumer<?>> list = dataGenerators.computeIfAbsent(type, k -> new ArrayList<>());
        if (!list.contains(cons)) list.add(cons); // a callback given again by a second GatherDataEvent is kept once
    }

    public void addRawLang(String key, String value) {
        addDataGenerator(ProviderType.LANG, prov -> prov.add(key, value));
    }

    /** Runs the stored callbacks of this type on the provider, in the order they were given. */
    @SuppressWarnings("unchecked")
    public <P> void genData(ProviderType<P> type, P provider) {
        dataGenerators.getOrDefault(type, List.of()).forEach(c -> ((NonNullConsumer<P>) c).accept(provider));
    }

    private void onRegister(RegisterEvent event) {
        registrations.forEach(r -> r.register(event));
    }

    /**
     * Only these six providers are added; the real Registrate adds one for each of its provider
     * types, among them loot tables and advancements, choosing server or client by the type.
     */
    private void onGatherData(GatherDataEvent event) {
        DataGenerator gen = event.getGenerator();
        PackOutput out = gen.getPackOutput();
        gen.addProvider(event.includeServer(), new RegistrateRecipeProvider(this, out));
        gen.addProvider(event.includeServer(), new RegistrateTagsProvider<>(this, ProviderType.BLOCK_TAGS, out, "blocks"));
        gen.addProvider(event.includeServer(), new RegistrateTagsProvider<>(this, ProviderType.ITEM_TAGS, out, "items"));
        gen.addProvider(event.includeClient(), new RegistrateBlockstateProvider(this, out));
        gen.addProvider(event.includeClient(), new RegistrateItemModelProvider(this, out));
        gen.addProvider(event.includeClient(), new RegistrateLangProvider(this, out));
    }
}
