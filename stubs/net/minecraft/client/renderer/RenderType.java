// Stand-in for Minecraft's RenderType (net.minecraft.client.renderer): a named draw setup for one texture (one instance per name and texture).
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;

public class RenderType {
    private static final Map<String, RenderType> CACHE = new HashMap<>();

    private final String name;
    @Nullable
    private final ResourceLocation texture;

    protected RenderType(String name, @Nullable ResourceLocation texture) {
        this.name = name;
        this.texture = texture;
    }

    /**
     * Minecraft's create builds a new type on each call; here one instance is shared per name and
     * texture.
     */
    public static RenderType create(String name, @Nullable ResourceLocation texture) {
        return CACHE.computeIfAbsent(name + "[" + texture + "]", k -> new RenderType(name, texture));
    }

    public static RenderType m_110452_(ResourceLocation texture) { return create("entity_cutout", texture); }

    public static RenderType m_110458_(ResourceLocation texture) { return create("entity_cutout_no_cull", texture); }

    @Override
    public String toString() { return name + "[" + texture + "]"; }
}
