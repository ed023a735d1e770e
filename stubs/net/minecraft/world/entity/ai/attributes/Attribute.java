// Stand-in for Minecraft's Attribute (net.minecraft.world.entity.ai.attributes): a named entity stat with a default value.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final String descriptionId;
    private final double defaultValue;
    private boolean syncable;

    protected Attribute(String descriptionId, double defaultValue) {
        this.descriptionId = descriptionId;
        this.defaultValue = defaultValue;
    }

    public double m_22082_() { return defaultValue; }
    public String m_22087_() { return descriptionId; }

    public boolean isClientSyncable() { return syncable; }

    public Attribute m_22084_(boolean syncable) {
        this.syncable = syncable;
        return this;
    }

    /** What a computed value becomes before use (RangedAttribute clamps it). */
    public double sanitizeValue(double value) { return value; }
}
