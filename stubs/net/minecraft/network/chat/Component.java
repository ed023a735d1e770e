// Stand-in for Minecraft's Component (net.minecraft.network.chat): chat text (literal or translatable) with style and siblings.
package net.minecraft.network.chat;

import java.util.List;

public interface Component {
    Style getStyle();

    List<Component> getSiblings();

    /** This component's own text, without siblings: the literal text, or the translation key plus its args. */
    String contentsString();

    default String getString() {
        StringBuilder sb = new StringBuilder(contentsString());
        for (Component c : getSiblings()) sb.append(c.getString());
        return sb.toString();
    }

    static MutableComponent empty() { return literal(""); }

    static MutableComponent literal(String text) { return new MutableComponent(text, null, new Object[0]); }
    static MutableComponent m_237113_(String text) { return literal(text); }

    static MutableComponent translatable(String key) { return translatable(key, new Object[0]); }
    static MutableComponent m_237115_(String key) { return translatable(key); }

    static MutableComponent translatable(String key, Object... args) { return new MutableComponent(null, key, args); }
    static MutableComponent m_237110_(String key, Object... args) { return translatable(key, args); }
}
