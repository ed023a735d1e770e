// Stand-in for Minecraft's AttributeMap (net.minecraft.world.entity.ai.attributes): a living entity's attribute instances.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import javax.annotation.Nullable;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> instances = new LinkedHashMap<>();

    /** One instance per supplied attribute, at its supplied base; onDirty hears every change of value. */
    public AttributeMap(Map<Attribute, Double> baseValues, Consumer<AttributeInstance> onDirty) {
        // Every instance is made here up front; Minecraft's map makes an instance only when it is
        // first asked for one.
        baseValues.forEach((attribute, base) -> instances.put(attribute, new AttributeInstance(attribute, base, onDirty)));
    }

    @Nullable
    public AttributeInstance getInstance(Attribute attribute) { return instances.get(attribute); }

    public boolean hasModifier(Attribute attribute, UUID id) {
        AttributeInstance inst = instances.get(attribute);
        return inst != null && inst.getModifier(id) != null;
    }

    public double getValue(Attribute attribute) { return require(attribute).m_22135_(); }

    public double getBaseValue(Attribute attribute) { return require(attribute).getBaseValue(); }

    private AttributeInstance require(Attribute attribute) {
        AttributeInstance inst = instances.get(attribute);
        if (inst == null) throw new IllegalArgumentException("Can't find attribute " + attribute.m_22087_());
        return inst;
    }
}
