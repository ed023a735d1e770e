// Stand-in for Forge's ForgeHooks (net.minecraftforge.common): shared state and the event hooks the host's entities call.
package net.minecraftforge.common;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import com.google.common.collect.Multimap;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.event.ItemAttributeModifierEvent;
import net.minecraftforge.event.entity.living.LootingLevelEvent;

public class ForgeHooks {
    /** Attributes (with base values) added per entity type by EntityAttributeModificationEvent. */
    public static final Map<EntityType<?>, Map<Attribute, Double>> ADDED_ATTRIBUTES = new LinkedHashMap<>();

    /** The stack's modifiers in the slot as ItemAttributeModifierEvent's listeners leave them. */
    public static Multimap<Attribute, AttributeModifier> getAttributeModifiers(ItemStack stack, EquipmentSlot slot) {
        ItemAttributeModifierEvent event = new ItemAttributeModifierEvent(stack, slot, stack.m_41720_().getAttributeModifiers(slot, stack));
        MinecraftForge.EVENT_BUS.post(event);
        return event.getModifiers();
    }

    /** The killer's main-hand Looting level, as LootingLevelEvent's listeners leave it. */
    public static int getLootingLevel(LivingEntity target, @Nullable Entity killer, @Nullable DamageSource cause) {
        int looting = killer instanceof LivingEntity le ? EnchantmentHelper.m_44843_(Enchantments.f_44982_, le.m_21205_()) : 0;
        LootingLevelEvent event = new LootingLevelEvent(target, cause, looting);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getLootingLevel();
    }
}
