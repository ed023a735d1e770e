// Stand-in for Minecraft's Mth (net.minecraft.util): small maths helpers.
package net.minecraft.util;

public final class Mth {
    private Mth() {
    }

    public static float m_14036_(float v, float min, float max) { return v < min ? min : Math.min(v, max); }

    public static float m_14179_(float delta, float start, float end) { return start + delta * (end - start); }

    /** Wraps an angle in degrees into [-180, 180). */
    public static float wrapDegrees(float deg) {
        float d = deg % 360.0F;
        if (d >= 180.0F) d -= 360.0F;
        if (d < -180.0F) d += 360.0F;
        return d;
    }

    /** Lerps between two angles in degrees along the shorter way. */
    public static float m_14189_(float delta, float start, float end) { return start + delta * wrapDegrees(end - start); }

    public static int floor(double v) { return (int) Math.floor(v); }
}
