// Stand-in for Minecraft's RandomSource (net.minecraft.util): a random number source backed by java.util.Random.
package net.minecraft.util;

import java.util.Random;

/**
 * In the game RandomSource is an interface with several implementations; here it is one class.
 */
public class RandomSource {
    private final Random random;

    protected RandomSource(Random random) {
        this.random = random;
    }

    public static RandomSource m_216327_() { return new RandomSource(new Random()); }
    public static RandomSource m_216335_(long seed) { return new RandomSource(new Random(seed)); }

    public void m_188584_(long seed) { random.setSeed(seed); }

    public double m_188500_() { return random.nextDouble(); }
    public double nextDouble() { return m_188500_(); }

    public float m_188501_() { return random.nextFloat(); }
    public float nextFloat() { return m_188501_(); }

    public int m_188503_(int bound) { return random.nextInt(bound); }
    public int nextInt(int bound) { return m_188503_(bound); }

    public double nextGaussian() { return random.nextGaussian(); }
}
