/*
 * Registers the client-side renderers on the mod event bus: four effect entity types each get
 * their entity renderer, and the integrated device block entity gets its block entity renderer.
 * The annotation limits this subscriber to the physical client, so the renderer classes are only
 * loaded there. Each registration pairs the resolved registry value with a constructor reference,
 * which the game calls with a renderer context when it builds the renderer.
 */
package com.lormetia.the_blade_of_chaos49.client;

import com.lormetia.the_blade_of_chaos49.client.render.AuraRingRenderer;
import com.lormetia.the_blade_of_chaos49.client.render.BladeFlashRenderer;
import com.lormetia.the_blade_of_chaos49.client.render.DarkSlashEffectRenderer;
import com.lormetia.the_blade_of_chaos49.client.render.GraySlashEffectRenderer;
import com.lormetia.the_blade_of_chaos49.client.render.IntegratedDeviceRenderer;
import com.lormetia.the_blade_of_chaos49.register.TBCBlockEntity;
import com.lormetia.the_blade_of_chaos49.register.TBCEntity;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "the_blade_of_chaos49", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class TBCClient {
    @SubscribeEvent
    public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(TBCEntity.GraySlashEffect.get(), GraySlashEffectRenderer::new);
        event.registerEntityRenderer(TBCEntity.DarkSlashEffect.get(), DarkSlashEffectRenderer::new);
        event.registerEntityRenderer(TBCEntity.AuraRing.get(), AuraRingRenderer::new);
        event.registerEntityRenderer(TBCEntity.BladeFlash.get(), BladeFlashRenderer::new);
        // Block entity renderers are registered through a separate method from entity renderers,
        // although the same event handles both.
        event.registerBlockEntityRenderer(TBCBlockEntity.INTEGRATED_DEVICE.get(), IntegratedDeviceRenderer::new);
    }

}
