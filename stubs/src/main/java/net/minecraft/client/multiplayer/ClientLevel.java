// Minecraft stand-in: sees the server level's entities.
package net.minecraft.client.multiplayer;

public class ClientLevel extends net.minecraft.world.level.Level {
    public ClientLevel(net.minecraft.server.level.ServerLevel server) { super(server.entities()); }
}
