// Stand-in for Minecraft's Packet (net.minecraft.network.protocol): a message written to a byte buffer.
package net.minecraft.network.protocol;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.PacketListener;

public interface Packet<T extends PacketListener> {
    void write(FriendlyByteBuf buf);
}
