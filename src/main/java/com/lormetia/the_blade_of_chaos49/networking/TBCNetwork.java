/*
 * Holds the mod's network channel and registers the status-sync packet on it; register() has to
 * run before that packet can be sent or received.
 */
package com.lormetia.the_blade_of_chaos49.networking;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class TBCNetwork {
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Client and server both accept only the exact version string "1", so a peer reporting any
     * other value is refused.
     */
    private static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("the_blade_of_chaos49", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );
    /**
     * Message ids follow registration order, starting at 0.
     */
    private static int nextId = 0;

    public static void register() {
        INSTANCE.registerMessage(nextId++, SyncEntityStatusPacket.class, SyncEntityStatusPacket::encode, SyncEntityStatusPacket::decode, SyncEntityStatusPacket::handle);
    }

    public static SimpleChannel getInstance() {
        return INSTANCE;
    }
}
