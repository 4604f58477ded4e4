// Minecraft stand-in.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.Attributes;

public abstract class TargetGoal extends net.minecraft.world.entity.ai.goal.Goal {
    protected final Mob f_26135_;
    protected LivingEntity f_26137_;

    /**
     * Ignores mustSee and mustReach, which Minecraft's TargetGoal keeps for its sight and reach
     * checks.
     */
    public TargetGoal(Mob mob, boolean mustSee, boolean mustReach) { this.f_26135_ = mob; }
    protected double m_7623_() { return f_26135_.m_21133_(Attributes.f_22277_); }
    @Override
    public boolean m_8045_() {
        LivingEntity target = f_26135_.m_5448_() != null ? f_26135_.m_5448_() : f_26137_;
        if (target == null || !target.m_6084_()) return false;
        f_26135_.m_6710_(target);
        return true;
    }

    @Override
    public void m_8056_() { if (f_26137_ != null) f_26135_.m_6710_(f_26137_); }
    @Override
    public void m_8041_() { f_26135_.m_6710_(null); f_26137_ = null; }
}
