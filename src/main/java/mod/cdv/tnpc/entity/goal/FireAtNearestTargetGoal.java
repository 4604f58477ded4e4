/*
 * Drives an AutoGunOperator's ranged fight with its current target. Each m_8037_ call tracks line
 * of sight, updates the strafing flags, paths toward the target when needed, and moves the
 * GunState machine forward by at most one step. EMPTY calls mob.reload(). RELOADING waits for the
 * data holder's reload state. LOADED counts down attackDelay. READY_TO_ATTACK fires a burst while
 * the target is visible. m_8041_ clears the target, aim, aggression flag and seeTime.
 */
package mod.cdv.tnpc.entity.goal;

import com.tacz.guns.api.entity.ReloadState;
import com.tacz.guns.api.entity.ShootResult;
import com.tacz.guns.item.ModernKineticGunItem;

import java.util.EnumSet;

import mod.cdv.tnpc.entity.AutoGunOperator;

import net.minecraft.util.TimeUtil;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.pathfinder.Path;

public class FireAtNearestTargetGoal<T extends AutoGunOperator> extends Goal {
	public static final UniformInt PATHFINDING_DELAY_RANGE = TimeUtil.m_145020_(1, 2);
	private final T mob;
	public GunState gunState = GunState.EMPTY;
	public ShootResult lastResult = ShootResult.NOT_GUN;
	public final double speedModifier;
	public final float attackRadiusSqr;
	public int seeTime;
	public int attackDelay;
	public int attackBurst;
	public int updatePathDelay;
	public Path panicPath;
	private boolean strafingBackwards;
	private boolean strafingClockwise;
	private int strafingTime;
	
	public FireAtNearestTargetGoal(T mob, double speedModifier, float attackRadius) {
		this.mob = mob;
		this.speedModifier = speedModifier;
		// Kept squared so it can be compared with squared distances; a radius of 16 gives 256.
		this.attackRadiusSqr = attackRadius * attackRadius;
		m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
	}

	public boolean m_8036_() {
		return isValidTarget() && isHoldingGun();
	}

	public boolean isHoldingGun() {
		return this.mob.m_21093_(is -> is.m_41720_() instanceof ModernKineticGunItem);
	}

	public boolean m_8045_() {
		// Keeps running only with a live target and a gun, and only while the start check still
		// passes or navigation is still in progress.
		return isValidTarget() && (this.m_8036_() || !this.mob.m_21573_().m_26571_()) && isHoldingGun();
	}

	private boolean isValidTarget() {
		return this.mob.m_5448_() != null && this.mob.m_5448_().m_6084_();
	}

	public void m_8041_() {
		super.m_8041_();
		this.mob.m_21561_(false);
		this.mob.m_6710_(null);
		this.seeTime = 0;
		this.mob.aim(false);
	}

	public boolean m_183429_() {
		return true;
	}

	public void m_8037_() {
		LivingEntity target = this.mob.m_5448_();
		if (target != null) {
			panicPath = null;
			boolean canSee = this.mob.m_21574_().m_148306_(target);
			// seeTime counts consecutive visible ticks as positive and blind ticks as negative. A
			// change in visibility resets it to 0 before counting, so sight regained at -3 gives
			// 1.
			boolean wasSeeing = this.seeTime > 0;
			if (canSee != wasSeeing) {
				this.seeTime = 0;
			}

			if (canSee) {
				++this.seeTime;
			} else {
				--this.seeTime;
			}

			this.strafingTime++;
			// Every 80 ticks, each strafing flag flips on its own with a 30% chance, then the
			// counter restarts.
			if (this.strafingTime >= 80) {
				if (this.mob.m_217043_().m_188501_() < 0.3D) {
					this.strafingClockwise = !this.strafingClockwise;
				}

				if (this.mob.m_217043_().m_188501_() < 0.3D) {
					this.strafingBackwards = !this.strafingBackwards;
				}

				this.strafingTime = 0;
			}

			double distSqr = this.mob.m_20280_(target);
			// With attackRadiusSqr 256, a squared distance above 192 clears strafingBackwards and
			// one below 64 sets it. Between the two, the flag keeps its value.
			if (distSqr > this.attackRadiusSqr * 0.75F) {
				this.strafingBackwards = false;
			} else if (distSqr < this.attackRadiusSqr * 0.25F) {
				this.strafingBackwards = true;
			}
			// Paths toward the target when it is out of range or has been seen for fewer than 5
			// ticks, but only while attackDelay is 0 or less.
			boolean shouldMove = (distSqr > this.attackRadiusSqr || this.seeTime < 5) && this.attackDelay <= 0;
			if (shouldMove) {
				--this.updatePathDelay;
				if (this.updatePathDelay <= 0) {
					// Uses full speed only while the gun is EMPTY and 80% otherwise. The next
					// recompute waits a random delay drawn from PATHFINDING_DELAY_RANGE.
					this.mob.m_21573_().m_5624_(target, this.canRun() ? this.speedModifier : this.speedModifier * 0.8F);
					this.updatePathDelay = PATHFINDING_DELAY_RANGE.m_214085_(this.mob.m_217043_());

				}
			} else {
				this.updatePathDelay = 0;
				this.mob.m_21573_().m_26573_();
			}

			// Inside melee range with melee available, aiming and gun-state handling are skipped
			// for this tick.
			if (distSqr <= AutoGunOperator.MELEE_RANGE_SQR && mob.hasMelee()) {
				return;
			}

			this.mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
			if (gunState == GunState.EMPTY) {
				mob.reload();
				gunState = GunState.RELOADING;
			} else if (gunState == GunState.RELOADING) {
				// Either finishing reload state, or not reloading at all, counts as loaded, and a
				// fresh attackDelay is drawn.
				if (mob.getDataHolder().reloadStateType == ReloadState.StateType.TACTICAL_RELOAD_FINISHING || mob.getDataHolder().reloadStateType == ReloadState.StateType.EMPTY_RELOAD_FINISHING || mob.getDataHolder().reloadStateType == ReloadState.StateType.NOT_RELOADING) {
					gunState = GunState.LOADED;
					attackDelay();
				}
			} else if (gunState == GunState.LOADED) {
				attackDelay--;
				if (attackDelay <= 0) {
					gunState = GunState.READY_TO_ATTACK;
					attackBurst = mob.getStateBurst();
					// Aims only when the squared distance exceeds 10, which is about 3.2 blocks.
					mob.aim(mob.m_20280_(mob.m_5448_()) > 10);
				}
			} else if (gunState == GunState.READY_TO_ATTACK) {
				if (canSee) {
					lastResult = mob.shoot(() -> mob.m_5686_(1), () -> mob.m_5675_(1));
					// Failed shots return without spending the burst. NOT_DRAW draws the main-hand
					// item, NO_AMMO sends the state to EMPTY so the next tick reloads, and
					// NEED_BOLT cycles the bolt. Any other non-success result retries on the next
					// visible tick.
					if (lastResult == ShootResult.NOT_DRAW) {
						mob.draw(mob::m_21205_);
						return;
					} else if (lastResult == ShootResult.NO_AMMO) {
						gunState = GunState.EMPTY;
						return;
					} else if (lastResult == ShootResult.NEED_BOLT) {
						mob.bolt();
						return;
					}
					if (lastResult == ShootResult.SUCCESS) {
						attackBurst--;
						// After the last shot of the burst, a new delay is drawn and the cycle
						// goes back to LOADED.
						if (attackBurst == 0) {
							attackDelay();
							gunState = GunState.LOADED;
						}
					}
				}
			}
		}
	}

	public void attackDelay() {
		// Cooldown times a random roll from m_188503_(6), plus squared distance over 12 capped at
		// 8, plus 5. For example, cooldown 4, roll 2 and distSqr 60 give 8 + 5 + 5 = 18.
		attackDelay = mob.getStateRangedCooldown() * mob.m_217043_().m_188503_(6) + (int) Math.min(mob.m_20280_(mob.m_5448_()) / 12D, 8) + 5;
	}

	private boolean canRun() {
		return gunState == GunState.EMPTY;
	}

	public static enum GunState {
		EMPTY,
		RELOADING,
		LOADED,
		READY_TO_ATTACK;
	}
}
