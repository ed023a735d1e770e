// Stand-in for Minecraft's MobEffect (net.minecraft.world.effect): a status effect with its attribute modifiers and tick hooks.
package net.minecraft.world.effect;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import net.minecraft.Util;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEffect {
    private final Map<Attribute, AttributeModifier> attributeModifiers = new LinkedHashMap<>();
    private final MobEffectCategory category;
    private final int color;

    public MobEffect(MobEffectCategory category, int color) {
        this.category = category;
        this.color = color;
    }

    public MobEffectCategory getCategory() { return category; }
    public int getColor() { return color; }
    public boolean m_19486_() { return category == MobEffectCategory.BENEFICIAL; }

    /** "effect.<namespace>.<path>" from the effect's registry name. */
    public String getDescriptionId() {
        // Throws for an unregistered effect, where the game falls back to a placeholder id.
        return Util.m_137492_("effect", Objects.requireNonNull(ForgeRegistries.MOB_EFFECTS.getKey(this)));
    }

    /** Called every tick the effect is active when {@link #m_6584_} says so. */
    public void m_6742_(LivingEntity entity, int amplifier) {
    }

    /**
     * Never due in this base class; the game's base class ticks the vanilla effects itself.
     */
    public boolean m_6584_(int duration, int amplifier) { return false; }

    public MobEffect addAttributeModifier(Attribute attribute, String uuid, double amount, AttributeModifier.Operation op) {
        // Names the modifier by its uuid; the game uses the description id.
        attributeModifiers.put(attribute, new AttributeModifier(UUID.fromString(uuid), uuid, amount, op));
        return this;
    }

    /** The effect's own modifiers, their amount scaled by amplifier + 1, replace any copy on the entity. */
    public void m_6385_(LivingEntity entity, AttributeMap map, int amplifier) {
        attributeModifiers.forEach((attribute, mod) -> {
            AttributeInstance inst = map.getInstance(attribute);
            if (inst == null) return;
            inst.m_22120_(mod.getId());
            inst.m_22118_(new AttributeModifier(mod.getId(), mod.getName(), mod.getAmount() * (amplifier + 1), mod.getOperation()));
        });
    }

    public void m_6386_(LivingEntity entity, AttributeMap map, int amplifier) {
        attributeModifiers.forEach((attribute, mod) -> {
            AttributeInstance inst = map.getInstance(attribute);
            if (inst != null) inst.m_22120_(mod.getId());
        });
    }
}
