// PlayerAnimator stand-in.
package dev.kosmx.playerAnim.api.layered;

public class AnimationStack {
    private String animation;
    private int ticksLeft;

    public String getAnimation() { return ticksLeft > 0 ? animation : null; }
    public void tick() { ticksLeft--; }
    /**
     * Every animation lasts 20 ticks here, whatever its length in PlayerAnimator.
     */
    public void play(String animation) { this.animation = animation; ticksLeft = 20; }
}
