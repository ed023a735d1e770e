/*
 * Every 10 ticks on the server, a player's lock effect (presence and amplifier) and delirium flame
 * presence are copied into the ENTITY_STATUS capability and sent to clients tracking that entity.
 * syncAndSend accepts any living entity, so it is not tied to the tick path.
 */
package com.lormetia.the_blade_of_chaos49.event.handler;

import com.lormetia.the_blade_of_chaos49.networking.SyncEntityStatusPacket;
import com.lormetia.the_blade_of_chaos49.networking.TBCNetwork;
import com.lormetia.the_blade_of_chaos49.register.TBCCapabilities;
import com.lormetia.the_blade_of_chaos49.register.TBCEffect;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber
public class EntityStatusSyncHandler {
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (event.player.m_9236_().f_46443_) return; // 仅服务端执行

        // 每 10 刻 (0.5秒) 同步一次
        if (event.player.f_19797_ % 10 != 0) return;
        syncAndSend(event.player);
    }

    public static void syncAndSend(LivingEntity entity) {
        MobEffectInstance lockInst = entity.m_21124_(TBCEffect.LockEffect.get());

        MobEffectInstance flameInst = entity.m_21124_(TBCEffect.DELIRIUM_FLAME.get());
        boolean hasLock = lockInst != null;
        // The level is the 0-based amplifier, and an absent lock also reports 0, so only hasLock
        // tells "lock at amplifier 0" apart from "no lock".
        int lockLevel = hasLock ? lockInst.m_19564_() : 0;
        boolean hasFlame = flameInst != null;

        // Entities without the capability skip this store but still have the packet sent for them.
        entity.getCapability(TBCCapabilities.ENTITY_STATUS).ifPresent(cap -> {
            cap.setHasLock(hasLock);
            cap.setLockLevel(lockLevel);
            cap.setHasDeliriumFlame(hasFlame);
        });

        // The packet carries the entity id, not the entity, so receivers locate it by that id.
        TBCNetwork.getInstance().send(PacketDistributor.TRACKING_ENTITY.with(() -> entity),
                new SyncEntityStatusPacket(entity.m_19879_(), hasLock, lockLevel, hasFlame));
    }
}
