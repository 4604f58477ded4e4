/*
 * Targeting goal that gives an AutoGunOperator with no target the attacker of a nearby ally.
 * m_8036_ searches a box around the operator for allied living entities, saves whatever one of
 * them was hit by in potentialTarget, and returns whether it found a usable one. m_8056_ then
 * makes potentialTarget the operator's target, so it relies on m_8036_ having just succeeded.
 */
package mod.cdv.tnpc.entity.goal;

import java.util.EnumSet;
import java.util.List;

import javax.annotation.Nullable;

import mod.cdv.tnpc.entity.AutoGunOperator;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public class AlertAlliesGoal extends TargetGoal {
	private final AutoGunOperator op;
	@Nullable
	private LivingEntity potentialTarget;
	private final TargetingConditions attackTargeting = TargetingConditions.m_148352_().m_26883_(64);

	public AlertAlliesGoal(AutoGunOperator op) {
		super(op, false, true);
		this.op = op;
		this.m_7021_(EnumSet.of(Goal.Flag.TARGET));
	}

	public boolean m_8036_() {
		if (op.m_5448_() != null) {
			return false;
		} else if (op.getTemplate() == null) {
			return false;
		} else {
			AABB aabb = op.m_20191_().m_82377_(24.0D, 8.0D, 24.0D);
			List<? extends LivingEntity> list = op.m_9236_().m_45971_(LivingEntity.class, attackTargeting, op, aabb).stream().filter(lv -> {
				if (lv == op) {
					return false;
				}
				return op.isAlliedTo(lv);
			}).toList();
			// Reset first so an attacker from an earlier check is not reused. The loop keeps the
			// attacker of the last ally in the list that has one, so later allies override earlier
			// ones.
			potentialTarget = null;
			for (LivingEntity ally : list) {
				if (ally.m_21188_() != null) {
					potentialTarget = ally.m_21188_();
				}
			}
			if (potentialTarget == null) {
				return false;
			}
			// Player attackers are rejected when m_5833_ or m_7500_ is true, and the goal then
			// does not start.
			if (potentialTarget instanceof Player player) {
				if (potentialTarget.m_5833_() || player.m_7500_()) {
					return false;
				}
			}
			return true;
		}
	}

	public void m_8056_() {
		op.m_6710_(potentialTarget);
		super.m_8056_();
	}

	/**
	 * The empty body replaces TargetGoal's own stop handling, so ending this goal does not clear
	 * the operator's target.
	 */
	@Override
	public void m_8041_() {
	}
}
