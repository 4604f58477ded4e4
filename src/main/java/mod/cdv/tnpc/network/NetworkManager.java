/*
 * Creates the mod's network channel and registers the animation packet on it, for server-to-client
 * use only.
 */
package mod.cdv.tnpc.network;

import java.util.Optional;

import mod.cdv.tnpc.TNPC;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkManager {
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Client and server accept a peer only if it reports exactly this protocol string.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(TNPC.MODID, "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals);

    /**
     * Message index handed out by register, starting at 0 and incremented for each registration.
     */
    private static int id = 0;

    public static void register() {
        CHANNEL.registerMessage(id++, AnimationPacket.class, AnimationPacket::encode, AnimationPacket::decode,
                AnimationPacket::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
    }
}
