// Minecraft stand-in.
package net.minecraft.client.player;

import net.minecraft.resources.ResourceLocation;

public abstract class AbstractClientPlayer extends net.minecraft.world.entity.player.Player {
    protected AbstractClientPlayer(net.minecraft.client.multiplayer.ClientLevel level, com.mojang.authlib.GameProfile profile) { super(level, profile); }
    /**
     * Always gives the wide Steve texture here, unlike Minecraft, which looks up this player's own
     * skin.
     */
    public ResourceLocation m_108560_() { return new ResourceLocation("textures/entity/player/wide/steve.png"); }
}
