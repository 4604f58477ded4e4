/*
 * Goal that turns nearby pathfinding mobs opposed to an AutoGunOperator against it. m_8036_ always
 * returns true, so all the work is in m_8037_, which runs only while the operator has a template
 * and scans a 24 by 8 by 24 block box around it.
 */
package mod.cdv.tnpc.entity.goal;

import java.util.List;

import mod.cdv.tnpc.entity.AutoGunOperator;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.phys.AABB;

public class AlertEnemiesGoal extends TargetGoal {
	private final AutoGunOperator op;
	private final TargetingConditions attackTargeting = TargetingConditions.m_148352_().m_26883_(64);

	public AlertEnemiesGoal(AutoGunOperator op) {
		super(op, false, true);
		this.op = op;
	}

	public boolean m_8036_() {
		return true;
	}

	public void m_8037_() {
		if (op.getTemplate() == null) {
			return;
		} else {
			AABB aabb = op.m_20191_().m_82377_(24.0D, 8.0D, 24.0D);
			List<? extends PathfinderMob> list = op.m_9236_().m_45971_(PathfinderMob.class, attackTargeting, op, aabb);
			for (PathfinderMob e : list) {
				// A mob is redirected only if it has no target, is closer than its own f_22277_
				// attribute value, and op.isOpposedTo(e) holds. Mobs that already have a target
				// keep it.
				if (e.m_5448_() == null && e.m_20270_(op) < e.m_21133_(Attributes.f_22277_) && op.isOpposedTo(e)) {
					e.m_6710_(op);
				}
			}
		}
	}
}
