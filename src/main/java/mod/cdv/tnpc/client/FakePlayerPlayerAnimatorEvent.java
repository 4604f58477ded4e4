/*
 * Runs once per client tick. It prunes the fake-player cache, then advances each remaining fake
 * player's limb motion and player animation layer, scaled by how far its linked operator moved
 * horizontally.
 */
package mod.cdv.tnpc.client;

import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;

import java.util.Map;

import mod.cdv.tnpc.client.render.AutoGunOperatorRenderer;
import mod.cdv.tnpc.entity.AutoGunOperator;

public final class FakePlayerPlayerAnimatorEvent {
    public static void animateTick() {
        // Drops entries whose operator reports m_213877_, so those are neither animated nor kept
        // in the cache.
        AutoGunOperatorRenderer.fakePlayerCache.entrySet().removeIf(entry -> entry.getKey().m_213877_());
        for (Map.Entry<AutoGunOperator, FakePlayer> cacheEntry : AutoGunOperatorRenderer.fakePlayerCache.entrySet()) {
            FakePlayer plr = cacheEntry.getValue();
            double dx = plr.link.m_20185_() - plr.link.f_19854_;
            double dz = plr.link.m_20189_() - plr.link.f_19856_;
            // Horizontal distance times 4, capped at 1 below; for example, dx 0.1 and dz 0 give
            // 0.4, while dx 0.3 gives 1.2, clipped to 1.
            float movement = (float) Math.sqrt(dx * dx + dz * dz) * 4;
            movement = Math.min(movement, 1f);
            plr.f_267362_.m_267566_(movement, 0.2f);
            PlayerAnimationAccess.getPlayerAnimLayer(plr).tick();
        }
    }
}
