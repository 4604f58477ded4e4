// Minecraft stand-in: sees everything.
package net.minecraft.world.entity.ai.sensing;

public class Sensing {
    /**
     * Always true, unlike Minecraft, which checks line of sight.
     */
    public boolean m_148306_(net.minecraft.world.entity.Entity entity) { return true; }
}
