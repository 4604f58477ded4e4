// Minecraft stand-in: draws nothing, prints what it would draw when that changes.
package net.minecraft.client.renderer.entity.player;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.resources.ResourceLocation;

public class PlayerRenderer extends EntityRenderer<AbstractClientPlayer> {
    private final boolean slim;
    private final Map<AbstractClientPlayer, String> lastFrames = new WeakHashMap<>();

    public PlayerRenderer(EntityRendererProvider.Context context, boolean slim) { super(context); this.slim = slim; }
    @Override public ResourceLocation m_5478_(AbstractClientPlayer player) { return player.m_108560_(); }
    @Override
    public void m_7392_(AbstractClientPlayer player, float yaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffer, int light) {
        String frame = "draw " + player.m_7755_().getString() + ": " + (slim ? "slim" : "wide") + " player, skin " + m_5478_(player) + ", "
                + player.m_20089_() + ", holding " + player.m_21205_().m_41720_() + (m_6512_(player) ? ", name tag" : ", no name tag");
        // Prints only when a player's line differs from the last one for that player, and the
        // WeakHashMap lets players that are no longer referenced drop out.
        if (!frame.equals(lastFrames.put(player, frame))) System.out.println(frame);
    }
}
