// Stand-in for Minecraft's KeyMapping (net.minecraft.client) with Forge's getKey(): a key binding (only its key is kept: no key is pressed here).
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    private final InputConstants.Key key;

    public KeyMapping(String name, int keyCode, String category) {
        this.key = InputConstants.Type.KEYSYM.getOrCreate(keyCode);
    }

    public InputConstants.Key getKey() { return key; }
}
