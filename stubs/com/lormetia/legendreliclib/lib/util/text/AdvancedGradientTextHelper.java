// Stand-in for the relic library's AdvancedGradientTextHelper (com.lormetia.legendreliclib.lib.util.text): text coloured character by character along a gradient.
package com.lormetia.legendreliclib.lib.util.text;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public class AdvancedGradientTextHelper {
    // Milliseconds for one full cycle of a moving gradient.
    private static final long PERIOD_MS = 3000;

    public enum GradientMode {
        // The gradient slides along the text towards its start (against the reading direction).
        FLOW_REVERSE(false),
        // The colours follow a sine wave (half a period over the text) that runs towards the start.
        WAVE_REVERSE(true);

        private final boolean wave;

        GradientMode(boolean wave) {
            this.wave = wave;
        }

        // Position on the colour run of the character at t (0 = first, 1 = last) at phase (0..1).
        double position(double t, double phase) {
            return wave ? 0.5 + 0.5 * Math.sin(Math.PI * t + 2 * Math.PI * phase) : t + phase;
        }
    }

    public static MutableComponent createGradientText(String text, ColorPreset preset, GradientMode mode) {
        return createGradientText(text, preset, mode, (System.currentTimeMillis() % PERIOD_MS) / (double) PERIOD_MS);
    }

    // One literal sibling per character (code point), each with the colour at its place on the gradient.
    public static MutableComponent createGradientText(String text, ColorPreset preset, GradientMode mode, double phase) {
        MutableComponent out = Component.literal("");
        int[] chars = text.codePoints().toArray();
        for (int i = 0; i < chars.length; i++) {
            double t = chars.length > 1 ? i / (double) (chars.length - 1) : 0;
            int color = preset.colorAt(mode.position(t, phase));
            out.append(Component.literal(new String(chars, i, 1)).withStyle(s -> s.withColor(color)));
        }
        return out;
    }
}
