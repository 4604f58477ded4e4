// PlayerAnimator stand-in.
package dev.kosmx.playerAnim.minecraftApi;

import dev.kosmx.playerAnim.api.layered.AnimationStack;
import java.util.*;
import net.minecraft.client.player.AbstractClientPlayer;

public final class PlayerAnimationAccess {
    private static final Map<AbstractClientPlayer, AnimationStack> STACKS = new WeakHashMap<>();

    /**
     * Kept in a weak map here, whereas PlayerAnimator keeps the stack on the player itself.
     */
    public static AnimationStack getPlayerAnimLayer(AbstractClientPlayer player) { return STACKS.computeIfAbsent(player, p -> new AnimationStack()); }
}
