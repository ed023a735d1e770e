// Stand-in for SlashBlade's BladeRenderState (mods.flammpfeil.slashblade.client.renderer.util): draws a part of a blade model with the set colour.
package mods.flammpfeil.slashblade.client.renderer.util;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import mods.flammpfeil.slashblade.client.renderer.model.obj.WavefrontObject;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.joml.Matrix4f;

public class BladeRenderState {
    private static int col = 0xFFFFFFFF;

    public static void setCol(int argb) {
        col = argb;
    }

    /** One drawn model part: the colour set for it, its light and the pose it was drawn with. */
    public record Drawn(ResourceLocation model, String part, ResourceLocation texture, boolean luminous, int col, int light, Matrix4f pose) {
    }

    /** No model art ships with the host, so each draw is recorded (not tessellated), like the host's ItemRenderer. */
    public static final List<Drawn> DRAWN = new ArrayList<>();

    public static void renderOverrided(ItemStack stack, WavefrontObject model, String target, ResourceLocation texture,
                                       PoseStack matrixStack, MultiBufferSource buffer, int packedLight) {
        draw(model, target, texture, false, matrixStack, packedLight);
    }

    public static void renderOverridedLuminous(ItemStack stack, WavefrontObject model, String target, ResourceLocation texture,
                                               PoseStack matrixStack, MultiBufferSource buffer, int packedLight) {
        draw(model, target, texture, true, matrixStack, packedLight);
    }

    // The colour holds for one draw only.
    private static void draw(WavefrontObject model, String target, ResourceLocation texture, boolean luminous, PoseStack ms, int light) {
        DRAWN.add(new Drawn(model.getResource(), target, texture, luminous, col, light, new Matrix4f(ms.m_85850_().m_252922_())));
        col = 0xFFFFFFFF;
    }
}
