// Stand-in for Minecraft's TextureAtlasSprite (net.minecraft.client.renderer.texture): a texture's UV rectangle in its atlas.
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {
    private final float u0, u1, v0, v1;

    public TextureAtlasSprite(float u0, float u1, float v0, float v1) {
        this.u0 = u0;
        this.u1 = u1;
        this.v0 = v0;
        this.v1 = v1;
    }

    public float m_118409_() { return u0; }
    public float m_118410_() { return u1; }
    public float m_118411_() { return v0; }
    public float m_118412_() { return v1; }
}
