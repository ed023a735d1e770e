/*
 * Carries one living entity's status (lock flag, lock level, delirium-flame flag) keyed by its
 * entity id to the client, where it overwrites the values in that entity's ENTITY_STATUS
 * capability. encode and decode must agree on field order (int, boolean, int, boolean); changing
 * one side alone misreads every field after the change.
 */
package com.lormetia.the_blade_of_chaos49.networking;

import com.lormetia.the_blade_of_chaos49.register.TBCCapabilities;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.network.NetworkEvent;

public class SyncEntityStatusPacket {
    /**
     * Numeric id looked up in the client's level when the packet is handled.
     */
    private final int entityId;
    private final boolean hasLock;
    private final int lockLevel;
    private final boolean hasFlame;

    /**
     * 构造函数
     */
    public SyncEntityStatusPacket(int entityId, boolean hasLock, int lockLevel, boolean hasFlame) {
        this.entityId = entityId;
        this.hasLock = hasLock;
        this.lockLevel = lockLevel;
        this.hasFlame = hasFlame;
    }

    /**
     * 编码数据包
     */
    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(this.entityId);
        buf.writeBoolean(this.hasLock);
        buf.writeInt(this.lockLevel);
        buf.writeBoolean(this.hasFlame);
    }

    /**
     * 解码数据包
     */
    public static SyncEntityStatusPacket decode(FriendlyByteBuf buf) {
        return new SyncEntityStatusPacket(
                buf.readInt(),
                buf.readBoolean(),
                buf.readInt(),
                buf.readBoolean()
        );
    }

    /**
     * 处理数据包
     */
    public static void handle(SyncEntityStatusPacket packet, Supplier<NetworkEvent.Context> ctx) {
        // Capability updates run as queued work, while the packet is marked handled right away,
        // before that work runs.
        ctx.get().enqueueWork(() -> {
            // With no client level loaded, the packet is dropped.
            if (Minecraft.m_91087_().f_91073_ == null) return;

            Entity entity = Minecraft.m_91087_().f_91073_.m_6815_(packet.entityId);
            // An unknown id, a non-living entity or an entity without the capability is ignored
            // without error.
            if (entity instanceof LivingEntity livingEntity) {
                livingEntity.getCapability(TBCCapabilities.ENTITY_STATUS).ifPresent(status -> {
                    status.setHasLock(packet.hasLock);
                    status.setLockLevel(packet.lockLevel);
                    status.setHasDeliriumFlame(packet.hasFlame);
                });
            }
        });
        ctx.get().setPacketHandled(true);
    }

}
