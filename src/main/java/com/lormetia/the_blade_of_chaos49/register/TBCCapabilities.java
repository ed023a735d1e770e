/*
 * Resolves the capability handle for EntityStatus and attaches a fresh EntityStatusProvider to
 * every entity as it is constructed. With no bus named in the annotation the handler listens on
 * the Forge bus, where AttachCapabilitiesEvent fires.
 */
package com.lormetia.the_blade_of_chaos49.register;

import com.lormetia.the_blade_of_chaos49.cap.EntityStatus;
import com.lormetia.the_blade_of_chaos49.cap.EntityStatusProvider;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "the_blade_of_chaos49")
public class TBCCapabilities {
    /**
     * The anonymous token carries the generic type that CapabilityManager uses to look up the
     * handle, which is filled in once the capability is registered.
     */
    public static final Capability<EntityStatus> ENTITY_STATUS = CapabilityManager.get(new CapabilityToken<>() {
    });

    @SubscribeEvent
    public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        // A new provider per event gives each entity its own status; Forge rejects a second
        // capability with the same key on one entity.
        event.addCapability(new ResourceLocation("the_blade_of_chaos49", "entity_status"), new EntityStatusProvider());
    }
}
