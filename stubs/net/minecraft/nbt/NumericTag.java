// Stand-in for Minecraft's NumericTag (net.minecraft.nbt): a number tag readable as any number type.
package net.minecraft.nbt;

public abstract class NumericTag implements Tag {
    public abstract Number getAsNumber();

    public int getAsInt() { return getAsNumber().intValue(); }
    public long getAsLong() { return getAsNumber().longValue(); }
    public float getAsFloat() { return getAsNumber().floatValue(); }
    public byte getAsByte() { return getAsNumber().byteValue(); }

    @Override
    public Tag copy() { return this; }

    @Override
    public String getAsString() { return getAsNumber().toString(); }

    @Override
    public boolean equals(Object o) {
        // Minecraft's DoubleTag and FloatTag compare with ==, but this stub uses Number.equals, so
        // NaN equals itself and 0.0 differs from -0.0.
        return o != null && o.getClass() == getClass() && getAsNumber().equals(((NumericTag) o).getAsNumber());
    }

    @Override
    public int hashCode() { return getAsNumber().hashCode(); }
}
