/*
 * Trades defence for offence: max health drops to 5%, armor and toughness drop to zero, final
 * damage rises by 1.50, and damage the bearer deals heals them by 30%. m_6385_ applies the four
 * modifiers on the server through two helpers that replace any modifier with the same UUID.
 * m_6386_ strips all four through removeModifier, and a static hurt listener handles the heal. The
 * amplifier is never read, so every level behaves the same.
 */
package com.lormetia.the_blade_of_chaos49.effect;

import com.lormetia.legendreliclib.lib.LRAttribute;
import com.lormetia.the_blade_of_chaos49.register.TBCEffect;

import java.util.UUID;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class Malice extends MobEffect {

    /**
     * Each attribute gets its own fixed, name-derived UUID, so removal in m_6386_ matches what
     * m_6385_ applied.
     */
    private static final UUID MALICE_HP_UUID = UUID.nameUUIDFromBytes("MaliceHP".getBytes());
    private static final UUID MALICE_ARMOR_UUID = UUID.nameUUIDFromBytes("MaliceArmor".getBytes());
    private static final UUID MALICE_TOUGHNESS_UUID = UUID.nameUUIDFromBytes("MaliceTough".getBytes());
    private static final UUID MALICE_FINAL_DAMAGE_UUID = UUID.nameUUIDFromBytes("MaliceFinalDamage".getBytes());

    private static final float LIFESTEAL_RATIO = 0.30F;

    public Malice() {
        super(MobEffectCategory.HARMFUL, 0x2F0000);
    }

    @Override
    public void m_6385_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        super.m_6385_(entity, attributeMap, amplifier);
        // Client-side calls add nothing, while removal in m_6386_ has no such check.
        if (entity.m_9236_().m_5776_()) return;

        // 生命值锁定为 5% (减少95%)
        applyModifier(entity, Attributes.f_22276_, MALICE_HP_UUID, "Malice HP Lock", -0.95);

        // 防御值无效
        applyModifier(entity, Attributes.f_22284_, MALICE_ARMOR_UUID, "Malice Armor Disable", -1.0);
        // -1.0 under MULTIPLY_TOTAL gives a factor of 0, so armor and toughness read 0 whatever
        // their base.
        applyModifier(entity, Attributes.f_22285_, MALICE_TOUGHNESS_UUID, "Malice Toughness Disable", -1.0);

        // 最终伤害额外增加 150%
        applyAdditiveModifier(entity, LRAttribute.FINAL_DAMAGE_BONUS.get(), MALICE_FINAL_DAMAGE_UUID, "Malice Final Damage Bonus", 1.50);
    }

    @Override
    public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        super.m_6386_(entity, attributeMap, amplifier);
        removeModifier(entity, Attributes.f_22276_, MALICE_HP_UUID);
        removeModifier(entity, Attributes.f_22284_, MALICE_ARMOR_UUID);
        removeModifier(entity, Attributes.f_22285_, MALICE_TOUGHNESS_UUID);
        removeModifier(entity, LRAttribute.FINAL_DAMAGE_BONUS.get(), MALICE_FINAL_DAMAGE_UUID);
    }

    @SubscribeEvent(priority = EventPriority.LOW)
    public static void onHurt(LivingHurtEvent event) {
        // At LOW priority this heals from the amount left after normal-priority listeners, so a
        // 20-damage hit heals the attacker 6. An attacker also under Confusion heals from both
        // listeners, 35% in total.
        if (event.getSource().m_7639_() instanceof LivingEntity attacker) {
            if (attacker.m_21023_(TBCEffect.Malice.get())) {
                // 吸血 30%
                attacker.m_5634_(event.getAmount() * LIFESTEAL_RATIO);
            }
        }
    }

    /**
     * Adds value as MULTIPLY_TOTAL, a factor of 1 + value on the attribute's total, so -0.95 turns
     * 20 max health into 1.
     */
    private static void applyModifier(LivingEntity entity, Attribute attr, UUID uuid, String name, double value) {
        AttributeInstance instance = entity.m_21051_(attr);
        if (instance != null) {
            instance.m_22120_(uuid);
            instance.m_22118_(new AttributeModifier(uuid, name, value, AttributeModifier.Operation.MULTIPLY_TOTAL));
        }
    }

    /**
     * Same remove-then-add pattern with ADDITION, so 1.50 is added to the final-damage value
     * instead of scaling it; together with Confusion's +0.20 the attribute carries +1.70.
     */
    private static void applyAdditiveModifier(LivingEntity entity, Attribute attr, UUID uuid, String name, double value) {
        AttributeInstance instance = entity.m_21051_(attr);
        if (instance != null) {
            instance.m_22120_(uuid);
            instance.m_22118_(new AttributeModifier(uuid, name, value, AttributeModifier.Operation.ADDITION));
        }
    }

    /**
     * Skips entities that lack the attribute, as both apply helpers do.
     */
    private static void removeModifier(LivingEntity entity, Attribute attr, UUID uuid) {
        AttributeInstance instance = entity.m_21051_(attr);
        if (instance != null) instance.m_22120_(uuid);
    }
}
