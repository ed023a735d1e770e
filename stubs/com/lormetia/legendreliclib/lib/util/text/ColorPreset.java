// Stand-in for the relic library's ColorPreset (com.lormetia.legendreliclib.lib.util.text): named colour runs for gradient text.
package com.lormetia.legendreliclib.lib.util.text;

public enum ColorPreset {
    BladeOfChaos(0x720000, 0x1A0000, 0x4B0082, 0x727272);

    private final int[] colors;

    ColorPreset(int... colors) {
        this.colors = colors;
    }

    // The colour at position t in [0, 1), blended between neighbouring colours; the run wraps
    // around, so the last colour fades back into the first.
    public int colorAt(double t) {
        double pos = (t - Math.floor(t)) * colors.length;
        int i = (int) pos;
        int a = colors[i % colors.length], b = colors[(i + 1) % colors.length];
        double f = pos - i;
        int rgb = 0;
        for (int shift = 16; shift >= 0; shift -= 8) {
            int ca = (a >> shift) & 0xFF, cb = (b >> shift) & 0xFF;
            rgb |= (int) Math.round(ca + (cb - ca) * f) << shift;
        }
        return rgb;
    }
}
