// TaCZ stand-in.
package com.tacz.guns.compat.playeranimator;

public class PlayerAnimatorCompat {
    public static net.minecraft.resources.ResourceLocation ONCE_UPPER_ANIMATION = new net.minecraft.resources.ResourceLocation("tacz:once_upper_animation");
}
