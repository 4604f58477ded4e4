// Minecraft stand-in: moves no one.
package net.minecraft.world.entity.ai.navigation;

public class PathNavigation {
    private net.minecraft.world.entity.Entity target;

    /**
     * Only records the entity and reports success, so nothing moves, unlike Minecraft, which
     * builds a path and can fail.
     */
    public boolean m_5624_(net.minecraft.world.entity.Entity entity, double speed) { target = entity; return true; }
    public boolean m_26571_() { return target == null; }
    public void m_26573_() { target = null; }
}
