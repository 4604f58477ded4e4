// TaCZ stand-in: plays an animation on the player's PlayerAnimator stack and prints it.
package com.tacz.guns.compat.playeranimator.animation;

import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import net.minecraft.client.player.AbstractClientPlayer;

public class AnimationManager {
    public static void playOnceAnimation(AbstractClientPlayer player, net.minecraft.resources.ResourceLocation display,
                                         net.minecraft.resources.ResourceLocation dataId, String animationName) {
        PlayerAnimationAccess.getPlayerAnimLayer(player).play(animationName);
        System.out.println("animation " + animationName + " (" + display + ") plays on " + player.m_7755_().getString());
    }
}
