// Stand-in for Minecraft's ItemRenderer (net.minecraft.client.renderer.entity): item models are not drawn; each call is recorded with its pose.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.joml.Matrix4f;

public class ItemRenderer {
    public record Rendered(ItemStack stack, ItemDisplayContext context, int light, int overlay, Matrix4f pose) {
    }

    private final List<Rendered> rendered = new ArrayList<>();

    public List<Rendered> rendered() { return rendered; }

    /**
     * Draws nothing, unlike Minecraft; it records a copy of the stack and of the pose matrix
     * instead.
     */
    public void m_269128_(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack pose,
                          MultiBufferSource buffer, @Nullable Level level, int seed) {
        rendered.add(new Rendered(stack.m_41777_(), context, light, overlay, new Matrix4f(pose.m_85850_().m_252922_())));
    }
}
