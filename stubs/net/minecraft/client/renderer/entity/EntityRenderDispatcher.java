// Stand-in for Minecraft's EntityRenderDispatcher (net.minecraft.client.renderer.entity): draws an entity with its registered renderer; holds the camera orientation.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.fml.StandInLauncher;
import org.joml.Quaternionf;

public class EntityRenderDispatcher {
    private Quaternionf cameraOrientation = new Quaternionf();
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();

    public Quaternionf m_253208_() { return cameraOrientation; }

    public void overrideCameraOrientation(Quaternionf orientation) { this.cameraOrientation = orientation; }

    /**
     * The renderer registered for the entity's type through EntityRenderersEvent.RegisterRenderers, made on first use.
     * Vanilla renderers are not stood in: a living entity without one gets a renderer that draws no model (but posts the events).
     */
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) {
        return (EntityRenderer<? super T>) renderers.computeIfAbsent(entity.m_6095_(), type -> {
            EntityRendererProvider<?> p = StandInLauncher.getRenderers().getEntityRenderers().get(type);
            EntityRendererProvider.Context ctx = new EntityRendererProvider.Context(this, Minecraft.m_91087_().m_91291_());
            if (p != null) return p.create(ctx);
            if (!(entity instanceof LivingEntity)) throw new IllegalStateException("No renderer for " + type);
            return new LivingEntityRenderer<LivingEntity, EntityModel<LivingEntity>>(ctx, null, 0.5F) {
                @Override
                public ResourceLocation m_5478_(LivingEntity e) { return null; }
            };
        });
    }

    public <T extends Entity> void render(T entity, float partialTick, PoseStack pose, MultiBufferSource buffers, int light) {
        pose.m_85836_();
        m_114382_(entity).m_7392_(entity, entity.m_146908_(), partialTick, pose, buffers, light);
        pose.m_85849_();
    }
}
