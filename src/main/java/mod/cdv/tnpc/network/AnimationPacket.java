/*
 * Carries an animation code and a numeric id from server to client and plays that animation there.
 * Encode writes the byte and then the int, and decode must read them back in that same order.
 * Handle queues a call to the client animation routine that matches the code.
 */
package mod.cdv.tnpc.network;

import java.util.function.Supplier;

import mod.cdv.tnpc.client.ClientAnimationManager;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public record AnimationPacket(byte animation, int id) {
    public static final byte RELOAD = 0;
    public static final byte MELEE = 1;
    public static final byte CRAWL = 2;

    public static void encode(AnimationPacket packet, FriendlyByteBuf buf) {
        buf.writeByte(packet.animation);
        buf.writeInt(packet.id);
    }

    public static AnimationPacket decode(FriendlyByteBuf buf) {
        return new AnimationPacket(buf.readByte(), buf.readInt());
    }

    public static void handle(AnimationPacket packet, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // A code other than the three constants matches no case, so it is ignored.
            switch (packet.animation) {
                case RELOAD -> ClientAnimationManager.reload(packet.id);
                case MELEE -> ClientAnimationManager.melee(packet.id);
                case CRAWL -> ClientAnimationManager.crawl(packet.id);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
