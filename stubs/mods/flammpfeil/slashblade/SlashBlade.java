// Stand-in for SlashBlade's main class (mods.flammpfeil.slashblade): mod id, and SlashBlade's own registrations on the MOD bus.
package mods.flammpfeil.slashblade;

import mods.flammpfeil.slashblade.entity.EntityDrive;
import mods.flammpfeil.slashblade.entity.EntitySlashEffect;
import mods.flammpfeil.slashblade.init.SBItems;
import mods.flammpfeil.slashblade.item.ItemSlashBlade;
import mods.flammpfeil.slashblade.registry.ComboStateRegistry;
import mods.flammpfeil.slashblade.registry.ModAttributes;
import mods.flammpfeil.slashblade.registry.combo.ComboState;
import mods.flammpfeil.slashblade.registry.slashblade.SlashBladeDefinition;
import mods.flammpfeil.slashblade.registry.specialeffects.SpecialEffect;
import mods.flammpfeil.slashblade.slasharts.SlashArts;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Tiers;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DataPackRegistryEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryManager;

@Mod.EventBusSubscriber(modid = SlashBlade.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class SlashBlade {
    public static final String MODID = "slashblade";

    public static EntityType<EntityDrive> DRIVE;
    public static EntityType<EntitySlashEffect> SLASH_EFFECT;

    static {
        // Loading the key holders creates SlashBlade's registries, so they get their RegisterEvent even if no mod names them.
        List.of(SpecialEffect.REGISTRY_KEY, ComboStateRegistry.REGISTRY_KEY, SlashArts.REGISTRY_KEY);
    }

    public static ResourceLocation prefix(String path) {
        return new ResourceLocation(MODID, path);
    }

    /** Key of one of SlashBlade's registries; the registry is created in RegistryManager.ACTIVE at once. */
    public static <T> ResourceKey<Registry<T>> newRegistry(String name) {
        ResourceKey<Registry<T>> key = ResourceKey.createRegistryKey(prefix(name));
        RegistryManager.ACTIVE.getRegistry(key);
        return key;
    }

    @SubscribeEvent
    public static void register(RegisterEvent event) {
        event.register(ForgeRegistries.Keys.ITEMS, prefix("slashblade"), () -> SBItems.slashblade = blade());
        event.register(ForgeRegistries.Keys.ITEMS, prefix("slashblade_wood"), () -> SBItems.slashblade_wood = blade());
        event.register(ForgeRegistries.Keys.ITEMS, prefix("slashblade_bamboo"), () -> SBItems.slashblade_bamboo = blade());
        event.register(ForgeRegistries.Keys.ITEMS, prefix("slashblade_silverbamboo"), () -> SBItems.slashblade_silverbamboo = blade());
        event.register(ForgeRegistries.Keys.ITEMS, prefix("slashblade_white"), () -> SBItems.slashblade_white = blade());

        event.register(ForgeRegistries.Keys.ENTITY_TYPES, prefix("drive"), () -> DRIVE =
                EntityType.Builder.m_20704_(EntityDrive::new, MobCategory.MISC).m_20699_(3.0F, 3.0F).m_20712_("drive"));
        event.register(ForgeRegistries.Keys.ENTITY_TYPES, prefix("slash_effect"), () -> SLASH_EFFECT =
                EntityType.Builder.m_20704_(EntitySlashEffect::new, MobCategory.MISC).m_20699_(3.0F, 3.0F).m_20712_("slash_effect"));

        event.register(ForgeRegistries.Keys.ATTRIBUTES, ModAttributes.SLASHBLADE_DAMAGE.getId(),
                () -> new RangedAttribute("attribute.name.generic.slashblade_damage", 1.0D, 0.0D, 512.0D));

        event.register(ComboStateRegistry.REGISTRY_KEY, ComboStateRegistry.NONE.getId(), () -> ComboState.Builder.newInstance()
                .startAndEnd(0, 1).priority(100)
                .next(e -> ComboStateRegistry.NONE.getId()).nextOfTimeout(e -> ComboStateRegistry.NONE.getId()).build());
        event.register(SlashArts.REGISTRY_KEY, SlashArts.NONE, () -> new SlashArts(e -> ComboStateRegistry.NONE.getId()));
    }

    @SubscribeEvent
    public static void newDataPackRegistries(DataPackRegistryEvent.NewRegistry event) {
        event.dataPackRegistry(SlashBladeDefinition.REGISTRY_KEY, SlashBladeDefinition.CODEC);
    }

    /** Each named blade goes into the creative tab its definition names. */
    @SubscribeEvent
    public static void addNamedBlades(BuildCreativeModeTabContentsEvent event) {
        RegistryManager.ACTIVE.getRegistry(SlashBladeDefinition.REGISTRY_KEY).getValues().stream().filter(d -> d.getCreativeTab().equals(event.getTabKey().location()))
                .forEach(d -> event.accept(d.getBlade()));
    }

    @SubscribeEvent
    public static void addAttributes(EntityAttributeModificationEvent event) {
        event.add(EntityType.f_20532_, ModAttributes.SLASHBLADE_DAMAGE.get());
    }

    private static Item blade() {
        return new ItemSlashBlade(Tiers.IRON, 4, -2.4F, new Item.Properties());
    }
}
