// Stand-in for the relic library's TypeMakerPressedEvent (com.lormetia.legendreliclib.lib.event): a player pressed the "type maker" key.
package com.lormetia.legendreliclib.lib.event;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerEvent;

// Posted on MinecraftForge.EVENT_BUS by LRModKeyMappings for the player who pressed the key.
public class TypeMakerPressedEvent extends PlayerEvent {
    public TypeMakerPressedEvent(Player player) {
        super(player);
    }
}
