// Stand-in for Minecraft's BlockEntityRenderDispatcher (net.minecraft.client.renderer.blockentity): draws a block entity with its registered renderer.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.fml.StandInLauncher;

public class BlockEntityRenderDispatcher {
    private final Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = new HashMap<>();

    /** Renderers are made on first use from the providers given to EntityRenderersEvent.RegisterRenderers; a type without one draws nothing. */
    @SuppressWarnings("unchecked")
    public <E extends BlockEntity> void render(E be, float partialTick, PoseStack pose, MultiBufferSource buffers, int light) {
        BlockEntityRenderer<E> r = (BlockEntityRenderer<E>) renderers.computeIfAbsent(be.getType(), type -> {
            BlockEntityRendererProvider<?> p = StandInLauncher.getRenderers().getBlockEntityRenderers().get(type);
            Minecraft mc = Minecraft.m_91087_();
            return p == null ? null : p.create(new BlockEntityRendererProvider.Context(mc.m_91290_(), mc.m_91291_()));
        });
        if (r != null) r.m_6922_(be, partialTick, pose, buffers, light, OverlayTexture.f_118083_);
    }
}
