// Minecraft stand-in.
package net.minecraft.util.valueproviders;

import net.minecraft.util.RandomSource;

public record UniformInt(int min, int max) {
    public int m_214085_(RandomSource random) { return random.m_216339_(min, max); }
}
