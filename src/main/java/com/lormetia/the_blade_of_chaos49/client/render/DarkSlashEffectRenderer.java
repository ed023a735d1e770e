/*
 * Renders a slash effect entity with SlashBlade's slash model. The pose turns by the entity's
 * interpolated yaw and pitch, then by its own roll and offset, and is scaled by its base size. The
 * model is then drawn in one fixed colour whose alpha fades from 255 to 0 over the entity's
 * lifetime. The colour comes from the constructor and is black by default; subclasses pass
 * another, and only black is drawn with the world's light rather than luminous.
 */
package com.lormetia.the_blade_of_chaos49.client.render;

import com.lormetia.the_blade_of_chaos49.entity.ChaosSlashEffectEntity;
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

/**
 * Draws the slash of TheBladeOfTheChaos in black, whatever colour the copied slash carries.
 * GraySlashEffectRenderer reuses the drawing with its own colour.
 */
@OnlyIn(Dist.CLIENT)
public class DarkSlashEffectRenderer<T extends ChaosSlashEffectEntity> extends EntityRenderer<T> {

    private static final ResourceLocation MODEL = new ResourceLocation("slashblade", "model/util/slash.obj");
    private static final ResourceLocation TEXTURE = new ResourceLocation("slashblade", "model/util/slash.png");
    /**
     * Model units are shrunk by this and then by the entity's base size, e.g. base size 2 gives
     * 0.02.
     */
    private static final float BASE_SCALE = 0.01F;
    /**
     * Plain RGB with no alpha; render also compares the colour against this to choose lit drawing.
     */
    private static final int DARK = 0x000000;

    /**
     * RGB only; render puts the fading alpha into the top byte.
     */
    private final int slashColor;

    public DarkSlashEffectRenderer(EntityRendererProvider.Context context) {
        this(context, DARK);
    }

    /**
     * Lets a subclass fix its own colour while reusing render unchanged.
     */
    protected DarkSlashEffectRenderer(EntityRendererProvider.Context context, int slashColor) {
        super(context);
        this.slashColor = slashColor;
    }

    /**
     * The same texture for every entity, whatever its colour.
     */
    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull T entity) {
        return TEXTURE;
    }

    @Override
    public void m_7392_(T entity, float entityYaw, float partialTicks, PoseStack matrixStack, @NotNull MultiBufferSource bufferIn, int packedLightIn) {
        // Every transform below is applied inside a pushed matrix that the try block closes, so
        // none of it carries over to what is drawn after this entity.
        try (MSAutoCloser msac = MSAutoCloser.pushMatrix(matrixStack)) {
            // Same orientation order as BladeFlashRenderer: yaw, pitch, then the slash's own roll
            // and its offset around the vertical axis.
            matrixStack.m_252781_(Axis.f_252436_.m_252977_(Mth.m_14189_(partialTicks, entity.f_19859_, entity.m_146908_()) - 90.0f));
            matrixStack.m_252781_(Axis.f_252403_.m_252977_(Mth.m_14189_(partialTicks, entity.f_19860_, entity.m_146909_())));
            matrixStack.m_252781_(Axis.f_252529_.m_252977_(entity.getRotationRoll()));
            matrixStack.m_252781_(Axis.f_252436_.m_252977_(entity.getRotationOffset()));

            float scale = BASE_SCALE * entity.getBaseSize();
            matrixStack.m_85841_(scale, scale, scale);

            // Lifetime is held at 1 or more. Progress runs 0 to 1, e.g. lifetime 10, tick 4 and
            // partial 0.5 give 0.45 and an alpha of 140.
            float lifetime = Math.max(entity.getLifetime(), 1.0f);
            float progress = Mth.m_14036_((entity.f_19797_ + partialTicks) / lifetime, 0.0f, 1.0f);
            int alpha = (int) ((1.0f - progress) * 255.0f);

            WavefrontObject model = BladeModelManager.getInstance().getModel(MODEL);
            // Alpha goes in the top byte of ARGB, e.g. alpha 140 on gray gives 0x8C808080.
            BladeRenderState.setCol(slashColor | (alpha << 24));

            // As in AuraRingRenderer: black is drawn lit, any other colour luminous.
            if (slashColor != DARK) {
                BladeRenderState.renderOverridedLuminous(ItemStack.f_41583_, model, "base", TEXTURE, matrixStack, bufferIn, packedLightIn);
            } else {
                BladeRenderState.renderOverrided(ItemStack.f_41583_, model, "base", TEXTURE, matrixStack, bufferIn, packedLightIn);
            }
        }
    }
}
