// Stand-in for Minecraft's TagParser (net.minecraft.nbt): reads stringified NBT (SNBT), as a tag's toString writes it.
package net.minecraft.nbt;

public class TagParser {
    private final String s;
    private int i;

    private TagParser(String s) {
        this.s = s;
    }

    /** The compound the SNBT text stands for; IllegalArgumentException when the text is not one. */
    public static CompoundTag parseTag(String snbt) {
        TagParser p = new TagParser(snbt);
        // Failure is an unchecked IllegalArgumentException, while Minecraft's parseTag throws the
        // checked CommandSyntaxException.
        if (!(p.value() instanceof CompoundTag c) || p.skip() < snbt.length()) throw new IllegalArgumentException("Not a compound: " + snbt);
        return c;
    }

    private int skip() {
        while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        return i;
    }

    private void expect(char c) {
        if (skip() >= s.length() || s.charAt(i++) != c) throw new IllegalArgumentException("Expected '" + c + "' at " + (i - 1) + ": " + s);
    }

    private boolean next(char c) {
        if (skip() < s.length() && s.charAt(i) == c) {
            i++;
            return true;
        }
        return false;
    }

    private Tag value() {
        if (next('{')) {
            CompoundTag c = new CompoundTag();
            if (next('}')) return c;
            do {
                String key = string();
                expect(':');
                c.put(key, value());
            } while (next(','));
            expect('}');
            return c;
        }
        if (next('[')) {
            ListTag l = new ListTag();
            if (next(']')) return l;
            // Typed arrays such as [I;1,2] fail here, and mixed element types are kept, while
            // Minecraft reads such arrays and rejects mixed lists.
            do l.add(value()); while (next(','));
            expect(']');
            return l;
        }
        boolean quoted = skip() < s.length() && (s.charAt(i) == '"' || s.charAt(i) == '\'');
        String word = string();
        return quoted ? StringTag.valueOf(word) : typed(word);
    }

    /** A quoted string with its escapes, or an unquoted word. */
    private String string() {
        skip();
        if (i < s.length() && (s.charAt(i) == '"' || s.charAt(i) == '\'')) {
            char q = s.charAt(i++);
            StringBuilder sb = new StringBuilder();
            for (; i < s.length() && s.charAt(i) != q; i++) sb.append(s.charAt(i) == '\\' ? s.charAt(++i) : s.charAt(i));
            expect(q);
            return sb.toString();
        }
        int start = i;
        while (i < s.length() && (Character.isLetterOrDigit(s.charAt(i)) || "._+-".indexOf(s.charAt(i)) >= 0)) i++;
        return s.substring(start, i);
    }

    /** A number with its type suffix (none: int, or double with a point), true/false as bytes, else a string. */
    private static Tag typed(String w) {
        try {
            // An empty word, as in {a:}, becomes an empty string here, while Minecraft reports a
            // missing value.
            char last = Character.toLowerCase(w.charAt(w.length() - 1));
            String n = w.substring(0, w.length() - 1);
            switch (last) {
                case 'b': return ByteTag.valueOf(Byte.parseByte(n));
                case 's': return ShortTag.valueOf(Short.parseShort(n));
                case 'l': return LongTag.valueOf(Long.parseLong(n));
                case 'f': return FloatTag.valueOf(Float.parseFloat(n));
                case 'd': return DoubleTag.valueOf(Double.parseDouble(n));
                default: return w.contains(".") ? DoubleTag.valueOf(Double.parseDouble(w)) : IntTag.valueOf(Integer.parseInt(w));
            }
        } catch (RuntimeException notANumber) {
            if (w.equals("true") || w.equals("false")) return ByteTag.valueOf((byte) (w.equals("true") ? 1 : 0));
            return StringTag.valueOf(w);
        }
    }
}
