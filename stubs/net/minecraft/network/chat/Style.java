// Stand-in for Minecraft's Style (net.minecraft.network.chat): an immutable text style, a colour plus format flags.
package net.minecraft.network.chat;

import java.util.EnumSet;
import java.util.Objects;
import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.ChatFormatting;

public final class Style {
    public static final Style EMPTY = new Style(null, EnumSet.noneOf(ChatFormatting.class));

    @Nullable
    private final TextColor color;
    private final Set<ChatFormatting> formats;

    private Style(@Nullable TextColor color, Set<ChatFormatting> formats) {
        this.color = color;
        this.formats = formats;
    }

    @Nullable
    public TextColor getColor() { return color; }

    public Style withColor(@Nullable TextColor c) { return new Style(c, formats); }

    public Style withColor(int rgb) { return withColor(TextColor.fromRgb(rgb)); }

    /** A colour replaces the colour, a format flag is added, RESET clears everything. */
    public Style applyFormat(ChatFormatting f) {
        if (f == ChatFormatting.RESET) return EMPTY;
        if (f.isColor()) return withColor(TextColor.fromLegacyFormat(f));
        Set<ChatFormatting> set = EnumSet.noneOf(ChatFormatting.class);
        set.addAll(formats);
        set.add(f);
        return new Style(color, set);
    }

    @Override
    public boolean equals(Object o) { return o instanceof Style s && Objects.equals(color, s.color) && formats.equals(s.formats); }

    @Override
    public int hashCode() { return Objects.hash(color, formats); }
}
