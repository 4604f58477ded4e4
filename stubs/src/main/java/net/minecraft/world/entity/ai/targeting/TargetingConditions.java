// Minecraft stand-in.
package net.minecraft.world.entity.ai.targeting;

import java.util.function.Predicate;
import net.minecraft.world.entity.LivingEntity;

public class TargetingConditions {
    private Predicate<LivingEntity> selector = e -> true;

    public static TargetingConditions m_148352_() { return new TargetingConditions(); }
    /**
     * Range is ignored, so a target at any distance passes m_26885_.
     */
    public TargetingConditions m_26883_(double range) { return this; }
    public TargetingConditions m_26888_(Predicate<LivingEntity> selector) { this.selector = selector; return this; }
    public boolean m_26885_(LivingEntity source, LivingEntity target) { return target != source && target.m_6084_() && !target.m_5833_() && selector.test(target); }
}
