// Stand-in for Minecraft's TextureAtlas (net.minecraft.client.renderer.texture): sprites placed in a 16x16 grid as they are asked for.
package net.minecraft.client.renderer.texture;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class TextureAtlas {
    public static final ResourceLocation LOCATION_BLOCKS = new ResourceLocation("minecraft", "textures/atlas/blocks.png");
    public static final ResourceLocation f_118259_ = LOCATION_BLOCKS;
    private static final int GRID = 16;

    private final Map<ResourceLocation, TextureAtlasSprite> sprites = new LinkedHashMap<>();

    /**
     * Minecraft gives its missing sprite for unknown names; here each new name takes the next grid
     * cell.
     */
    public TextureAtlasSprite m_118316_(ResourceLocation name) {
        return sprites.computeIfAbsent(name, n -> {
            int slot = sprites.size();
            float u = (slot % GRID) / (float) GRID, v = (slot / GRID % GRID) / (float) GRID;
            return new TextureAtlasSprite(u, u + 1f / GRID, v, v + 1f / GRID);
        });
    }
}
