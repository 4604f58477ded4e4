// Minecraft stand-in.
package net.minecraft.util;

import net.minecraft.util.valueproviders.UniformInt;

public final class TimeUtil {
    public static UniformInt m_145020_(int min, int max) { return new UniformInt(min * 20, max * 20); }
}
