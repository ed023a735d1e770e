// Stand-in for Minecraft's AttributeSupplier (net.minecraft.world.entity.ai.attributes): the attributes, with base values, an entity type starts with.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Minecraft's supplier holds ready attribute instances; this one holds only base values, in a
 * read-only copy of the builder's map.
 */
public class AttributeSupplier {
    private final Map<Attribute, Double> baseValues;

    AttributeSupplier(Map<Attribute, Double> baseValues) {
        this.baseValues = Collections.unmodifiableMap(new LinkedHashMap<>(baseValues));
    }

    public Map<Attribute, Double> getBaseValues() { return baseValues; }

    public static Builder builder() { return new Builder(); }

    public static class Builder {
        private final Map<Attribute, Double> baseValues = new LinkedHashMap<>();

        public Builder add(Attribute attribute) { return add(attribute, attribute.m_22082_()); }

        public Builder add(Attribute attribute, double base) {
            baseValues.put(attribute, base);
            return this;
        }

        public AttributeSupplier build() { return new AttributeSupplier(baseValues); }
    }
}
