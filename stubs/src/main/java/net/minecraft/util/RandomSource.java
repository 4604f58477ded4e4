// Minecraft stand-in.
package net.minecraft.util;

public class RandomSource {
    private final java.util.Random random = new java.util.Random();

    public static RandomSource m_216327_() { return new RandomSource(); }
    public int m_188503_(int bound) { return random.nextInt(bound); }
    public float m_188501_() { return random.nextFloat(); }
    public int m_216339_(int min, int max) { return min + random.nextInt(max - min + 1); }
}
