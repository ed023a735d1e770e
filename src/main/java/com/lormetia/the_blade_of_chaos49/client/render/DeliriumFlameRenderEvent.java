/*
 * After a living entity renders, draws stacked flame quads over it when it carries delirium flame,
 * either through the status capability or through the mob effect. The flame sprite comes from the
 * block atlas, and the quads go into a render type that is built once and then shared. The pose is
 * scaled to the entity's width and turned toward the camera. Layers are then emitted until the
 * height-to-width ratio runs out, each one narrower, higher and slightly further forward than the
 * last. The push before drawing is matched by the pop at the end.
 */
package com.lormetia.the_blade_of_chaos49.client.render;

import com.lormetia.the_blade_of_chaos49.register.TBCCapabilities;
import com.lormetia.the_blade_of_chaos49.register.TBCEffect;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

@Mod.EventBusSubscriber(modid = "the_blade_of_chaos49", value = Dist.CLIENT)
public class DeliriumFlameRenderEvent {

    private static final ResourceLocation FLAME_TEXTURE =
            new ResourceLocation("the_blade_of_chaos49", "block/delirium_flame/delirium_flame_0");
    /**
     * Multiplier on the entity's bounding width that sets the size of one flame unit.
     */
    private static final float FIRE_SCALE = 1.8F;

    /**
     * Static and created lazily on the first render, so it is shared by every entity drawn later.
     */
    private static RenderType RENDER_TYPE;

    @SubscribeEvent
    public static void renderDeliriumFlame(RenderLivingEvent.Post<?, ?> event) {
        LivingEntity entity = event.getEntity();
        if (!hasDeliriumFlame(entity)) return;

        // The render type is built on first use and then reused for every later entity. It binds
        // the block atlas, since the sprite's UVs below are atlas coordinates.
        if (RENDER_TYPE == null) {
            RENDER_TYPE = RenderType.m_110452_(TextureAtlas.f_118259_);
        }

        // The sprite is looked up through the atlas function on every call, so its UVs always
        // match the current atlas.
        TextureAtlasSprite sprite = Minecraft.m_91087_()
                .m_91258_(TextureAtlas.f_118259_).apply(FLAME_TEXTURE);

        PoseStack pose = event.getPoseStack();
        MultiBufferSource buffer = event.getMultiBufferSource();
        int light = event.getPackedLight();

        pose.m_85836_();
        // Example: a width of 0.6 gives w = 1.08. The scale is uniform, so all quad coordinates
        // below are in units of w.
        float w = entity.m_20205_() * FIRE_SCALE;
        pose.m_85841_(w, w, w);

        // Entity height measured in flame widths; this count decides how many layers are drawn.
        // For height 1.8 and w 1.08 the ratio is about 1.67, which steps through 1.22, 0.77 and
        // 0.32, giving 4 layers.
        float hwRatio = entity.m_20206_() / w;
        float xOffset = 0.5F;
        // The gap between the entity's y position and its bounding box's minimum y. It is
        // subtracted from every quad's y, so the first layer starts at the box bottom.
        float yOffset = (float) (entity.m_20186_() - entity.m_20191_().f_82289_);
        float zOffset = 0.0F;

        // face the camera around the vertical axis only
        Quaternionf cam = Minecraft.m_91087_().m_91290_().m_253208_();
        // Keeping only the y and w components leaves a non-unit quaternion, so it is normalized
        // before it is applied.
        pose.m_252781_(new Quaternionf(0.0F, cam.y, 0.0F, cam.w).normalize());
        // Pushes the whole stack toward the camera in proportion to the ratio; about 0.033 scaled
        // units for a ratio of 1.67.
        pose.m_252880_(0.0F, 0.0F, hwRatio * 0.02f);

        float minU = sprite.m_118409_(), maxU = sprite.m_118410_();
        float minV = sprite.m_118411_(), maxV = sprite.m_118412_();
        int layer = 0;

        VertexConsumer consumer = buffer.m_6299_(RENDER_TYPE);
        Matrix3f normalMat = pose.m_85850_().m_252943_();

        // stack flame quads up the entity's height, mirroring every other layer
        while (hwRatio > 0.0f) {
            Matrix4f mat = pose.m_85850_().m_252922_();
            // Odd layers swap the sign of the x offset, which flips the sprite horizontally so
            // adjacent layers mirror each other.
            float xOff = (layer % 2 == 0) ? xOffset : -xOffset;

            // The four vertices go bottom-right, bottom-left, top-left, top-right. Each quad is
            // 1.4 scaled units tall, with maxU on the positive-x side before mirroring.
            consumer.m_252986_(mat, xOff, 0.0f - yOffset, zOffset)
                    .m_6122_(255, 255, 255, 255).m_7421_(maxU, maxV).m_86008_(OverlayTexture.f_118083_)
                    .m_85969_(light).m_252939_(normalMat, 0.0f, 1.0f, 0.0f).m_5752_();

            consumer.m_252986_(mat, -xOff, 0.0f - yOffset, zOffset)
                    .m_6122_(255, 255, 255, 255).m_7421_(minU, maxV).m_86008_(OverlayTexture.f_118083_)
                    .m_85969_(light).m_252939_(normalMat, 0.0f, 1.0f, 0.0f).m_5752_();

            consumer.m_252986_(mat, -xOff, 1.4f - yOffset, zOffset)
                    .m_6122_(255, 255, 255, 255).m_7421_(minU, minV).m_86008_(OverlayTexture.f_118083_)
                    .m_85969_(light).m_252939_(normalMat, 0.0f, 1.0f, 0.0f).m_5752_();

            consumer.m_252986_(mat, xOff, 1.4f - yOffset, zOffset)
                    .m_6122_(255, 255, 255, 255).m_7421_(maxU, minV).m_86008_(OverlayTexture.f_118083_)
                    .m_85969_(light).m_252939_(normalMat, 0.0f, 1.0f, 0.0f).m_5752_();

            // Each step lowers the remaining ratio and raises the next quad by 0.45, because y is
            // measured as minus yOffset. The half-width shrinks by 10 percent (0.5, 0.45, 0.405,
            // and so on), and z moves 0.03 forward so overlapping layers do not z-fight.
            hwRatio -= 0.45F;
            yOffset -= 0.45F;
            xOffset *= 0.9F;
            zOffset += 0.03F;
            layer++;
        }

        pose.m_85849_();
    }

    /**
     * Checks the status capability first and falls back to the mob effect, so either source alone
     * is enough.
     */
    private static boolean hasDeliriumFlame(LivingEntity entity) {
        // A one-element array, because the lambda cannot assign to a local variable.
        final boolean[] result = {false};
        entity.getCapability(TBCCapabilities.ENTITY_STATUS).ifPresent(cap -> {
            result[0] = cap.hasDeliriumFlame();
        });
        if (result[0]) return true;
        return entity.m_21124_(TBCEffect.DELIRIUM_FLAME.get()) != null;
    }
}
