// Stand-in for Minecraft's AttributeInstance (net.minecraft.world.entity.ai.attributes): one entity's base value and modifiers of an attribute.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import javax.annotation.Nullable;

/**
 * Minecraft keeps permanent modifiers apart from transient ones and saves them; this stub has a
 * single kind and saves nothing.
 */
public class AttributeInstance {
    private final Attribute attribute;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private final Consumer<AttributeInstance> onDirty;
    private double baseValue;

    public AttributeInstance(Attribute attribute, Consumer<AttributeInstance> onDirty) {
        this(attribute, attribute.m_22082_(), onDirty);
    }

    AttributeInstance(Attribute attribute, double baseValue, Consumer<AttributeInstance> onDirty) {
        this.attribute = attribute;
        this.baseValue = baseValue;
        this.onDirty = onDirty;
    }

    public Attribute getAttribute() { return attribute; }
    public double getBaseValue() { return baseValue; }

    public void setBaseValue(double value) {
        if (value == baseValue) return;
        baseValue = value;
        onDirty.accept(this);
    }

    public Collection<AttributeModifier> getModifiers() { return Collections.unmodifiableCollection(modifiers.values()); }

    @Nullable
    public AttributeModifier getModifier(UUID id) { return modifiers.get(id); }

    public boolean hasModifier(AttributeModifier mod) { return modifiers.containsKey(mod.getId()); }

    public void m_22118_(AttributeModifier mod) {
        if (modifiers.putIfAbsent(mod.getId(), mod) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        onDirty.accept(this);
    }

    public void m_22120_(UUID id) {
        if (modifiers.remove(id) != null) onDirty.accept(this);
    }

    public void removeModifier(UUID id) { m_22120_(id); }

    public void removeModifier(AttributeModifier mod) { m_22120_(mod.getId()); }

    /** base + ADDITION sum, then + base-sum × each MULTIPLY_BASE, then × (1 + each MULTIPLY_TOTAL), clamped by the attribute. */
    public double m_22135_() {
        // The value is worked out afresh on every call, where Minecraft caches it and recomputes
        // it only after a change has marked the instance dirty.
        double base = baseValue;
        for (AttributeModifier m : modifiers.values()) {
            if (m.getOperation() == AttributeModifier.Operation.ADDITION) base += m.getAmount();
        }
        double value = base;
        for (AttributeModifier m : modifiers.values()) {
            if (m.getOperation() == AttributeModifier.Operation.MULTIPLY_BASE) value += base * m.getAmount();
        }
        for (AttributeModifier m : modifiers.values()) {
            if (m.getOperation() == AttributeModifier.Operation.MULTIPLY_TOTAL) value *= 1.0 + m.getAmount();
        }
        return attribute.sanitizeValue(value);
    }

    public double getValue() { return m_22135_(); }
}
