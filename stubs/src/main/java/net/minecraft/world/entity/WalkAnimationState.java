// Minecraft stand-in.
package net.minecraft.world.entity;

public class WalkAnimationState {
    private float speed;

    public float m_267731_() { return speed; }
    /**
     * Only speed is eased here; Minecraft's version also keeps the previous speed and advances the
     * animation position by the new speed.
     */
    public void m_267566_(float movement, float factor) { speed += (Math.min(movement, 1) - speed) * factor; }
}
