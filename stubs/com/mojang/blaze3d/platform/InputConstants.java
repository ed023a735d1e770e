// Stand-in for Mojang's InputConstants (com.mojang.blaze3d.platform): keyboard and mouse key ids.
package com.mojang.blaze3d.platform;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.network.chat.Component;

public class InputConstants {
    public enum Type {
        KEYSYM("key.keyboard"), MOUSE("key.mouse");

        private final String prefix;
        private final Map<Integer, Key> keys = new HashMap<>();

        Type(String prefix) { this.prefix = prefix; }

        /** Keyboard letters and digits are named by their character (key.keyboard.r), other codes by number. */
        public Key getOrCreate(int code) {
            return keys.computeIfAbsent(code, c -> new Key(prefix + "." + (this == KEYSYM && Character.isLetterOrDigit(c) && c < 128
                    ? String.valueOf((char) Character.toLowerCase(c)) : String.valueOf(c)), c));
        }
    }

    public record Key(String getName, int getValue) {
        public Component m_84875_() { return Component.translatable(getName); }
    }
}
