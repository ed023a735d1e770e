/*
 * Registers one ranged numeric attribute through a Forge deferred register and, when the mod bus
 * fires the attribute modification event, adds it to one existing entity type so entities of that
 * type carry it with its default value. The handler calls CONTAMINATION.get(), so the register
 * must already have been attached to the mod bus and filled by the time that event fires.
 */
package com.lormetia.the_blade_of_chaos49.register;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * 注册属性
 */
@Mod.EventBusSubscriber(
        modid = "the_blade_of_chaos49",
        bus = Mod.EventBusSubscriber.Bus.MOD
)
public class TBCAttributes {
    /**
     * Entries in this register get ids in the the_blade_of_chaos49 namespace and only exist after
     * the register is attached to the mod event bus.
     */
    public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, "the_blade_of_chaos49");
    /**
     * The range arguments are default 0, minimum 0 and maximum 1024; RangedAttribute clamps values
     * into that range, so a value of 2000 is sanitized to 1024 and -5 to 0.
     */
    public static final RegistryObject<Attribute> CONTAMINATION = ATTRIBUTES.register(
            "contamination", () -> new RangedAttribute(
                    "attribute.the_blade_of_chaos49.contamination", 0.0D, 0.0D, 1024.0D
    ).m_22084_(true));

    /**
     * The MOD bus in the class annotation is what routes this event here; this event fires after
     * registries are filled.
     */
    @SubscribeEvent
    public static void onEntityAttributeModification(EntityAttributeModificationEvent event){
        // The attribute is added with its default base value of 0, and only entities of this one
        // type receive it.
        event.add(EntityType.f_20532_,CONTAMINATION.get());
    }
}
