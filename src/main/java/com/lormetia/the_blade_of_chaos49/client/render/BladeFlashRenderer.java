/*
 * Draws a blade flash entity with the SlashBlade drive model and texture. The model is oriented by
 * the entity's interpolated yaw and pitch plus its own roll. It grows with the entity's age at a
 * rate set by its speed, and its alpha follows a quartic curve of the remaining lifetime. The RGB
 * tint and that alpha are packed into one color, and the "base" group is then drawn with the
 * luminous helper inside a pose push that the try block closes.
 */
package com.lormetia.the_blade_of_chaos49.client.render;

import com.lormetia.the_blade_of_chaos49.entity.BladeFlashEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import mods.flammpfeil.slashblade.client.renderer.model.BladeModelManager;
import mods.flammpfeil.slashblade.client.renderer.model.obj.WavefrontObject;
import mods.flammpfeil.slashblade.client.renderer.util.BladeRenderState;
import mods.flammpfeil.slashblade.client.renderer.util.MSAutoCloser;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

@OnlyIn(Dist.CLIENT)
public class BladeFlashRenderer<T extends BladeFlashEntity> extends EntityRenderer<T> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("slashblade", "model/util/ss.png");
    private static final ResourceLocation MODEL =
            new ResourceLocation("slashblade", "model/util/drive.obj");
    private static final float BASE_SCALE = 0.015F;

    public BladeFlashRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull T entity) {
        return TEXTURE;
    }

    @Override
    public void m_7392_(T entity, float entityYaw, float partialTicks,
                       PoseStack matrixStackIn, @NotNull MultiBufferSource bufferIn, int packedLightIn) {
        try (MSAutoCloser msac = MSAutoCloser.pushMatrix(matrixStackIn)) {
            float lifetime = entity.getLifetime();
            // Remaining ticks, clamped to the range 0 to lifetime.
            double remaining = Math.min(lifetime, Math.max(0.0f, lifetime - entity.f_19797_));
            // alpha = 0.75 - (remaining/lifetime - 1)^4, floored at 0. At spawn the ratio is 1, so
            // alpha is 0.75. Halfway gives 0.75 - 0.0625 = 0.6875. At the end the ratio is 0,
            // which gives -0.25, clamped to 0.
            double alpha = Math.max(0.0, -Math.pow(remaining / lifetime - 1.0, 4.0) + 0.75);

            // Yaw is offset by -90 degrees before pitch and roll are applied, so the rotations
            // stack in yaw, pitch, roll order.
            matrixStackIn.m_252781_(Axis.f_252436_.m_252977_(
                    Mth.m_14189_(partialTicks, entity.f_19859_, entity.m_146908_()) - 90.0f));
            matrixStackIn.m_252781_(Axis.f_252403_.m_252977_(
                    Mth.m_14189_(partialTicks, entity.f_19860_, entity.m_146909_())));
            matrixStackIn.m_252781_(Axis.f_252529_.m_252977_(entity.getRotationRoll()));

            // The tick count is an int, so dividing it by 2 is integer division and growth steps
            // once every two ticks. Example: tick 5 and speed 0.2 give 1 + 2 * 0.2 = 1.4, which
            // makes a scale of 0.021.
            float growth = 1.0f + (entity.f_19797_ / 2) * entity.getSpeed();
            float scale = BASE_SCALE * growth;
            matrixStackIn.m_85841_(scale, scale, scale);
            matrixStackIn.m_252781_(Axis.f_252436_.m_252977_(90.0f));

            int color = entity.getColor() & 0x00FFFFFF;
            // An alpha of 0.75 becomes 191, which is shifted into the top byte as 0xBF000000.
            int alphaBits = (0xFF & (int) (255.0 * alpha)) << 24;

            WavefrontObject model = BladeModelManager.getInstance().getModel(MODEL);
            BladeRenderState.setCol(color | alphaBits);
            BladeRenderState.renderOverridedLuminous(ItemStack.f_41583_, model, "base", TEXTURE,
                    matrixStackIn, bufferIn, packedLightIn);
        }
    }
}
