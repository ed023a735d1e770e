/*
 * Draws an aura ring effect entity as an OBJ model that grows from a base scale to a maximum scale
 * over its lifetime while fading out. Each frame it derives a 0 to 1 progress from the entity's
 * tick count plus the partial tick. It uses that progress for the uniform scale and for the alpha,
 * then passes the model's "base" group and a packed tint to the SlashBlade render helpers. The
 * pushed pose is popped when the try block closes.
 */
package com.lormetia.the_blade_of_chaos49.client.render;

import com.lormetia.the_blade_of_chaos49.The_blade_of_chaos49;
import com.lormetia.the_blade_of_chaos49.entity.AuraRingEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import mods.flammpfeil.slashblade.client.renderer.model.BladeModelManager;
import mods.flammpfeil.slashblade.client.renderer.model.obj.Face;
import mods.flammpfeil.slashblade.client.renderer.model.obj.WavefrontObject;
import mods.flammpfeil.slashblade.client.renderer.util.BladeRenderState;
import mods.flammpfeil.slashblade.client.renderer.util.MSAutoCloser;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

public class AuraRingRenderer<T extends AuraRingEntity> extends EntityRenderer<T> {

    private static final ResourceLocation MODEL = The_blade_of_chaos49.prefix("model/vfx/aura_ring/aura_ring.obj");
    private static final ResourceLocation TEXTURE = The_blade_of_chaos49.prefix("model/vfx/aura_ring/aura_ring.png");

    public AuraRingRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    @NotNull
    public ResourceLocation m_5478_(@NotNull T entity) {
        return TEXTURE;
    }

    @Override
    public void m_7392_(T entity, float entityYaw, float partialTicks, PoseStack matrixStack, @NotNull MultiBufferSource bufferIn, int packedLightIn) {
        try (MSAutoCloser msac = MSAutoCloser.pushMatrix(matrixStack)) {
            // The floor of 1 keeps the division below away from zero; a lifetime of 0 or less is
            // treated as 1 tick.
            float lifetime = Math.max(entity.getRingLifeTime(), 1.0f);
            // Example: with lifetime 20, tick 10 and partial tick 0.5, progress is 0.525. The
            // clamp holds progress at 1 once the ring outlives its lifetime.
            float progress = Mth.m_14036_((entity.f_19797_ + partialTicks) / lifetime, 0.0f, 1.0f);
            // Linear interpolation from base to max scale; base 1, max 3 and progress 0.5 give a
            // scale of 2.
            float scale = Mth.m_14179_(progress, entity.getBaseScale(), entity.getMaxScale());

            matrixStack.m_85841_(scale, scale, scale);

            // the ring fades out as it expands
            int alpha = (int) ((1.0f - progress) * 255.0f);
            // Only the RGB bits of the entity color are kept, and the alpha byte is replaced by
            // the progress-based value; at progress 0.5 that value is 127, or 0x7F.
            int color = entity.getColor() & 0x00FFFFFF;

            WavefrontObject model = BladeModelManager.getInstance().getModel(MODEL);
            Face.setAlphaOverride(Face.alphaOverrideYZZ);
            Face.setUvOperator(1.0f, 1.0f, 0.0f, 0.0f);
            BladeRenderState.setCol(color | (alpha << 24));

            // A zero RGB takes the non-luminous path; any other tint is drawn with the luminous
            // variant.
            if (color != 0) {
                BladeRenderState.renderOverridedLuminous(ItemStack.f_41583_, model, "base", TEXTURE, matrixStack, bufferIn, packedLightIn);
            } else {
                BladeRenderState.renderOverrided(ItemStack.f_41583_, model, "base", TEXTURE, matrixStack, bufferIn, packedLightIn);
            }
        }
    }
}
