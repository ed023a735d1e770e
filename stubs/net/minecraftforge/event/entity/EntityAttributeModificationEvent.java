// Stand-in for Forge's EntityAttributeModificationEvent (net.minecraftforge.event.entity): adds attributes to entity types.
package net.minecraftforge.event.entity;

import java.util.LinkedHashMap;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.eventbus.api.Event;

/** What is added lands in ForgeHooks.ADDED_ATTRIBUTES, which LivingEntity reads when building its AttributeMap. */
public class EntityAttributeModificationEvent extends Event {
    public void add(EntityType<? extends LivingEntity> entityType, Attribute attribute, double value) {
        ForgeHooks.ADDED_ATTRIBUTES.computeIfAbsent(entityType, t -> new LinkedHashMap<>()).put(attribute, value);
    }

    public void add(EntityType<? extends LivingEntity> entityType, Attribute attribute) {
        add(entityType, attribute, attribute.m_22082_());
    }

    /** The registered entity types that have a default attribute set (the living ones). */
    @SuppressWarnings("unchecked")
    public java.util.List<EntityType<? extends LivingEntity>> getTypes() {
        java.util.List<EntityType<? extends LivingEntity>> types = new java.util.ArrayList<>();
        for (EntityType<?> type : net.minecraftforge.registries.ForgeRegistries.ENTITY_TYPES.getValues())
            if (net.minecraft.world.entity.ai.attributes.DefaultAttributes.hasSupplier(type))
                types.add((EntityType<? extends LivingEntity>) type);
        return types;
    }

    public boolean has(EntityType<? extends LivingEntity> entityType, Attribute attribute) {
        return ForgeHooks.ADDED_ATTRIBUTES.getOrDefault(entityType, java.util.Map.of()).containsKey(attribute);
    }
}
