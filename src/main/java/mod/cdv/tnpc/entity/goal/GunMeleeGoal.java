/*
 * Lets an AutoGunOperator holding a gun melee its target while the squared distance is at most
 * maxDistanceSqr. While the target is visible, m_8037_ faces it, calls mob.melee() whenever
 * cooldown is 0, and then draws a random new cooldown.
 */
package mod.cdv.tnpc.entity.goal;

import com.tacz.guns.item.ModernKineticGunItem;

import java.util.EnumSet;

import mod.cdv.tnpc.entity.AutoGunOperator;

import net.minecraft.world.entity.ai.goal.Goal;

public class GunMeleeGoal<T extends AutoGunOperator> extends Goal {
    private final T mob;
    private final int maxDistanceSqr;
    private int cooldown = 0;

    public GunMeleeGoal(T mob, int maxDistanceSqr) {
        this.mob = mob;
        this.maxDistanceSqr = maxDistanceSqr;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    public boolean m_8036_() {
        return this.mob.m_5448_() != null && isHoldingGun() && this.mob.m_20280_(this.mob.m_5448_()) <= maxDistanceSqr;
    }

    private boolean isHoldingGun() {
        return this.mob.m_21093_(is -> is.m_41720_() instanceof ModernKineticGunItem);
    }

    public void m_8037_() {
        this.mob.m_21563_().m_24960_(this.mob.m_5448_(), 30.0F, 30.0F);
        if (this.mob.m_21574_().m_148306_(this.mob.m_5448_())) {
            // cooldown changes only on ticks when the target is seen. After a melee it is set to a
            // value N from m_216339_(80, 200) and decremented at once, so the next melee comes N
            // visible ticks later.
            if (cooldown == 0) {
                mob.melee();
                cooldown = this.mob.m_217043_().m_216339_(80, 200);
            }
            cooldown--;
        }
    }
}
