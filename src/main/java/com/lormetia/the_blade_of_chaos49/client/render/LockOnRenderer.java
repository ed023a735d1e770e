/*
 * Draws a lock-on icon above a living entity that has a lock level, as a camera-facing textured
 * quad at full brightness. The level comes from the status capability when it reports a lock, and
 * otherwise from the lock mob effect's amplifier. A result of -1 means no lock, and nothing is
 * drawn. The level picks one of four phase textures, and every level from 3 up shares the last
 * one.
 */
package com.lormetia.the_blade_of_chaos49.client.render;

import com.lormetia.the_blade_of_chaos49.register.TBCCapabilities;
import com.lormetia.the_blade_of_chaos49.register.TBCEffect;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;

@Mod.EventBusSubscriber(modid = "the_blade_of_chaos49", value = Dist.CLIENT)
public class LockOnRenderer {

    private static final ResourceLocation[] ICONS = {
            new ResourceLocation("the_blade_of_chaos49", "textures/gui/lock_on/lock_on_phase1.png"),
            new ResourceLocation("the_blade_of_chaos49", "textures/gui/lock_on/lock_on_phase2.png"),
            new ResourceLocation("the_blade_of_chaos49", "textures/gui/lock_on/lock_on_phase3.png"),
            new ResourceLocation("the_blade_of_chaos49", "textures/gui/lock_on/lock_on_phase4.png")
    };

    @SubscribeEvent
    public static void onRenderLivingPost(RenderLivingEvent.Post<?, ?> event) {
        LivingEntity entity = event.getEntity();

        int amp = getLockAmplifier(entity);
        if (amp < 0) return;

        // Levels above 3 are clamped, so an amplifier of 5 uses index 3, the phase 4 icon.
        ResourceLocation tex = ICONS[Math.min(amp, 3)];
        PoseStack pose = event.getPoseStack();
        MultiBufferSource buffer = event.getMultiBufferSource();

        // camera-facing icon above the entity's head
        pose.m_85836_();
        // Places the icon half a block above the top of the entity's bounding height.
        pose.m_85837_(0.0, entity.m_20206_() + 0.5, 0.0);
        // Applies the full camera rotation, unlike a yaw-only billboard, so the icon faces the
        // viewer from any angle.
        pose.m_252781_(Minecraft.m_91087_().m_91290_().m_253208_());

        float scale = 0.025f;
        // The quad spans -8 to 8, so at this scale it is 16 * 0.025 = 0.4 blocks wide.
        pose.m_85841_(scale, scale, scale);

        VertexConsumer consumer = buffer.m_6299_(RenderType.m_110458_(tex));
        Matrix4f mat = pose.m_85850_().m_252922_();
        // Packs block light and sky light at the maximum of 15 each (15 << 4 = 240, or 0xF0), so
        // the icon shows at full brightness in dark places.
        int light = 0xF000F0;

        // The corners run clockwise from top-left, with UVs 0 to 1 covering the whole texture and
        // overlay coordinates (0, 10).
        consumer.m_252986_(mat, -8f, 8f, 0f).m_6122_(255, 255, 255, 255)
                .m_7421_(0f, 0f).m_7122_(0, 10).m_85969_(light).m_5601_(0f, 1f, 0f).m_5752_();
        consumer.m_252986_(mat, 8f, 8f, 0f).m_6122_(255, 255, 255, 255)
                .m_7421_(1f, 0f).m_7122_(0, 10).m_85969_(light).m_5601_(0f, 1f, 0f).m_5752_();
        consumer.m_252986_(mat, 8f, -8f, 0f).m_6122_(255, 255, 255, 255)
                .m_7421_(1f, 1f).m_7122_(0, 10).m_85969_(light).m_5601_(0f, 1f, 0f).m_5752_();
        consumer.m_252986_(mat, -8f, -8f, 0f).m_6122_(255, 255, 255, 255)
                .m_7421_(0f, 1f).m_7122_(0, 10).m_85969_(light).m_5601_(0f, 1f, 0f).m_5752_();

        pose.m_85849_();
    }

    private static int getLockAmplifier(LivingEntity entity) {
        // -1 is the "no lock" sentinel; it sits in an array so the lambda can write to it.
        final int[] result = {-1};

        entity.getCapability(TBCCapabilities.ENTITY_STATUS).ifPresent(cap -> {
            if (cap.hasLock()) {
                result[0] = cap.getLockLevel();
            }
        });

        // The capability's level is used only when it is 0 or more. A capability that reports a
        // lock with a negative level falls through to the effect check.
        if (result[0] >= 0) return result[0];

        MobEffectInstance inst = entity.m_21124_(TBCEffect.LockEffect.get());
        // An amplifier of 0 is the lowest level and selects the phase 1 icon.
        return inst != null ? inst.m_19564_() : -1;
    }
}
