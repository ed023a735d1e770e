// Stand-in for the relic library's attributes (com.lormetia.legendreliclib.lib): registered on the MOD bus and given to every living entity type.
package com.lormetia.legendreliclib.lib;

import com.lormetia.legendreliclib.effect.LReffect;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class LRAttribute {
    public static final String MODID = "legendreliclib";
    public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, MODID);

    // Extra share of the damage the holder deals, applied last (1.5 = +150%).
    public static final RegistryObject<Attribute> FINAL_DAMAGE_BONUS = register("final_damage_bonus", 0, -1, 1024);
    // Multiplier of the healing the holder receives.
    public static final RegistryObject<Attribute> HEALTH_BONUS = register("health_bonus", 1, 0, 1024);
    // Multiplier of the damage the holder takes, applied on its own after every other change.
    public static final RegistryObject<Attribute> INDEPENDENT_DAMAGE_TO_ME_BONUS = register("independent_damage_to_me_bonus", 1, 0, 1024);
    // Chance (0..1) that a hit of the holder is critical, and the extra share a critical hit deals.
    public static final RegistryObject<Attribute> CRITICAL_RANGE = register("critical_range", 0, 0, 1);
    public static final RegistryObject<Attribute> CRITICAL_DAMAGE = register("critical_damage", 0.5, 0, 1024);

    private static RegistryObject<Attribute> register(String name, double base, double min, double max) {
        return ATTRIBUTES.register(name, () -> new RangedAttribute("attribute.name." + MODID + "." + name, base, min, max).m_22084_(true));
    }

    public static Attribute getCriticalRange() {
        return CRITICAL_RANGE.get();
    }

    public static Attribute getCriticalDamage() {
        return CRITICAL_DAMAGE.get();
    }

    private static boolean hooked;

    // The library's registers join the MOD bus at the first registry event (blocks, by Forge's
    // order), so they still see their own ones (mob effects, attributes) that come later.
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void hookRegisters(RegisterEvent event) {
        if (hooked) return;
        hooked = true;
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ATTRIBUTES.register(modBus);
        LReffect.EFFECTS.register(modBus);
    }

    @SubscribeEvent
    public static void addToLivingEntities(EntityAttributeModificationEvent event) {
        for (EntityType<? extends LivingEntity> type : event.getTypes())
            for (RegistryObject<Attribute> attribute : ATTRIBUTES.getEntries())
                event.add(type, attribute.get());
    }
}
