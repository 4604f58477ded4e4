/*
 * Plays gun animations on the client-side fake players that stand in for operators. Each method
 * resolves an entity id, looks up the FakePlayer that AutoGunOperatorRenderer cached for that
 * entity, and passes the held gun's display data to TACZ's AnimationManager. If no fake player is
 * cached, or the held item has no gun display, nothing plays.
 */
package mod.cdv.tnpc.client;

import com.tacz.guns.api.TimelessAPI;
import com.tacz.guns.compat.playeranimator.PlayerAnimatorCompat;
import com.tacz.guns.compat.playeranimator.animation.AnimationManager;

import mod.cdv.tnpc.client.render.AutoGunOperatorRenderer;
import mod.cdv.tnpc.entity.AutoGunOperator;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Pose;

//just simple player animations
public final class ClientAnimationManager {
    public static void reload(int id) {
        FakePlayer plr = AutoGunOperatorRenderer.fakePlayerCache.get(Minecraft.m_91087_().f_91073_.m_6815_(id));
        if (plr != null)
            TimelessAPI.getGunDisplay(plr.m_21205_()).ifPresent(index -> {
                // Picks "lie_reload" when the fake player is in SWIMMING pose while m_6069_ is
                // false, otherwise "reload_upper".
                if (!plr.m_6069_() && plr.m_20089_() == Pose.SWIMMING)
                    AnimationManager.playOnceAnimation(plr, index, PlayerAnimatorCompat.ONCE_UPPER_ANIMATION, "lie_reload");
                else AnimationManager.playOnceAnimation(plr, index, PlayerAnimatorCompat.ONCE_UPPER_ANIMATION, "reload_upper");
            });
    }

    public static void melee(int id) {
        FakePlayer plr = AutoGunOperatorRenderer.fakePlayerCache.get(Minecraft.m_91087_().f_91073_.m_6815_(id));
        if (plr != null) TimelessAPI.getGunDisplay(plr.m_21205_()).ifPresent(index -> {
            // m_188503_(3) chooses among three melee clips; 0 and 1 map to the first two, and any
            // other result maps to "melee_3_upper".
            String animationName = switch (plr.m_217043_().m_188503_(3)) {
                case 0 -> "melee_upper";
                case 1 -> "melee_2_upper";
                default -> "melee_3_upper";
            };
            AnimationManager.playOnceAnimation(plr, index, PlayerAnimatorCompat.ONCE_UPPER_ANIMATION, animationName);
        });
    }

    public static void crawl(int id) {
        Entity ent = Minecraft.m_91087_().f_91073_.m_6815_(id);
        // Only AutoGunOperator entities carry the tacz$data crawling flag, so any other entity is
        // skipped.
        if (ent instanceof AutoGunOperator op) {
            FakePlayer plr = AutoGunOperatorRenderer.fakePlayerCache.get(ent);
            if (plr != null) plr.crawl(op.tacz$data.isCrawling);
        }
    }
}
