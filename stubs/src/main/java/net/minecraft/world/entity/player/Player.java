// Minecraft stand-in.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.*;

public abstract class Player extends LivingEntity {
    protected Player(net.minecraft.world.level.Level level, com.mojang.authlib.GameProfile profile) { super(EntityType.f_20532_, level); }
    /**
     * Never creative in this stub, unlike Minecraft, which reads the game mode.
     */
    public boolean m_7500_() { return false; }
    public boolean m_36170_(PlayerModelPart part) { return true; }
}
