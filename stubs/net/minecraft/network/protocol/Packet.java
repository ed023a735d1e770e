// Stand-in for Minecraft's Packet (net.minecraft.network.protocol): a message for one side's packet handler.
package net.minecraft.network.protocol;

import net.minecraft.network.PacketListener;

public interface Packet<T extends PacketListener> {
}
