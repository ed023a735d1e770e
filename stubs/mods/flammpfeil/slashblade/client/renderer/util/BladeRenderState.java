// Stand-in for SlashBlade's BladeRenderState (mods.flammpfeil.slashblade.client.renderer.util): draws a part of a blade model with the set colour.
package mods.flammpfeil.slashblade.client.renderer.util;

import com.mojang.blaze3d.vertex.PoseStack;

import mods.flammpfeil.slashblade.client.renderer.model.obj.WavefrontObject;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class BladeRenderState {
    private static int col = 0xFFFFFFFF;

    public static void setCol(int argb) {
        col = argb;
    }

    public static int getCol() {
        return col;
    }

    // Models carry no geometry in this host yet, so drawing a part emits nothing; a later round draws faces here.
    public static void renderOverrided(ItemStack stack, WavefrontObject model, String target, ResourceLocation texture,
                                       PoseStack matrixStack, MultiBufferSource buffer, int packedLight) {
    }

    public static void renderOverridedLuminous(ItemStack stack, WavefrontObject model, String target, ResourceLocation texture,
                                               PoseStack matrixStack, MultiBufferSource buffer, int packedLight) {
    }
}
