// Minecraft stand-in.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.*;

public record LookControl(Mob mob) {
    /**
     * Turns at once and ignores both limits, whereas Minecraft turns gradually each tick.
     */
    public void m_24960_(Entity entity, float maxYawChange, float maxPitchChange) {
        double dx = entity.m_20185_() - mob.m_20185_(), dy = entity.m_20188_() - mob.m_20188_(), dz = entity.m_20189_() - mob.m_20189_();
        float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90;
        mob.m_146922_(yaw);
        mob.m_146926_((float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
        mob.f_20885_ = mob.f_20883_ = yaw;
    }
}
