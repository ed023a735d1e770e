// Stand-in for Minecraft's StringTag (net.minecraft.nbt): an immutable string tag.
package net.minecraft.nbt;

public class StringTag implements Tag {
    private final String value;

    private StringTag(String value) { this.value = value; }

    public static StringTag valueOf(String value) { return new StringTag(value); }

    @Override
    public byte getId() { return TAG_STRING; }

    @Override
    public Tag copy() { return this; }

    @Override
    public String getAsString() { return value; }

    @Override
    public String toString() { return quote(value); }

    /**
     * Always uses double quotes, while Minecraft picks single quotes for text that holds a double
     * quote.
     */
    static String quote(String s) {
        return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    @Override
    public boolean equals(Object o) { return o instanceof StringTag t && value.equals(t.value); }

    @Override
    public int hashCode() { return value.hashCode(); }
}
