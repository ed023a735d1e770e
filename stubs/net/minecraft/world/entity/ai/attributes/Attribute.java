// Stand-in for Minecraft's Attribute (net.minecraft.world.entity.ai.attributes): a named entity stat with a default value.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final String descriptionId;
    private final double defaultValue;

    protected Attribute(String descriptionId, double defaultValue) {
        this.descriptionId = descriptionId;
        this.defaultValue = defaultValue;
    }

    public double m_22082_() { return defaultValue; }
    public String m_22087_() { return descriptionId; }

    /** Whether clients are sent the value: attributes are not sent to clients here, so it is not kept. */
    public Attribute m_22084_(boolean syncable) { return this; }

    /** What a computed value becomes before use (RangedAttribute clamps it). */
    public double sanitizeValue(double value) { return value; }
}
