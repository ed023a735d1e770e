// Stand-in for the relic library's key bindings (com.lormetia.legendreliclib.lib.key): the "type maker" key.
package com.lormetia.legendreliclib.lib.key;

import com.lormetia.legendreliclib.lib.LRAttribute;

import net.minecraft.client.KeyMapping;

public class LRModKeyMappings {
    // Pressing it switches the form of the held blade: TypeMakerPressedEvent is posted for the player. V by default.
    public static final KeyMapping TypeMaker = new KeyMapping("key." + LRAttribute.MODID + ".type_maker", 'V', "key.categories." + LRAttribute.MODID);
}
