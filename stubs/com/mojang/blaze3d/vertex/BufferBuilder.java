// Stand-in for Mojang's BufferBuilder (com.mojang.blaze3d.vertex): keeps every finished vertex so what was drawn can be read back.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

public class BufferBuilder implements VertexConsumer {
    /** A finished vertex: position, colour (0-255 each), texture UV, overlay and light (packed), normal. */
    public record Vertex(float x, float y, float z, int r, int g, int b, int a, float u, float v, int overlay, int light,
                         float nx, float ny, float nz) {
    }

    /**
     * Finished vertices are kept as records here to be read back; the real BufferBuilder writes
     * them as bytes in the vertex format it was begun with.
     */
    private final List<Vertex> vertices = new ArrayList<>();
    private float x, y, z, u, v, nx, ny, nz;
    private int r, g, b, a, overlay, light;

    public List<Vertex> vertices() { return vertices; }

    @Override
    public VertexConsumer vertex(double x, double y, double z) {
        this.x = (float) x;
        this.y = (float) y;
        this.z = (float) z;
        return this;
    }

    @Override
    public VertexConsumer m_6122_(int r, int g, int b, int a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
        return this;
    }

    @Override
    public VertexConsumer m_7421_(float u, float v) {
        this.u = u;
        this.v = v;
        return this;
    }

    @Override
    public VertexConsumer m_7122_(int u, int v) {
        overlay = u | v << 16;
        return this;
    }

    @Override
    public VertexConsumer uv2(int u, int v) {
        light = u | v << 16;
        return this;
    }

    @Override
    public VertexConsumer m_5601_(float x, float y, float z) {
        nx = x;
        ny = y;
        nz = z;
        return this;
    }

    @Override
    public void m_5752_() {
        vertices.add(new Vertex(x, y, z, r, g, b, a, u, v, overlay, light, nx, ny, nz));
    }
}
