// Forge stand-in: encodes, decodes and handles each message on the one client.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.*;

public record SimpleChannel(ResourceLocation name, Map<Class<?>, Consumer<Object>> messages) {
    public SimpleChannel(ResourceLocation name) { this(name, new HashMap<>()); }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {
        messages.put(type, message -> {
            FriendlyByteBuf buf = new FriendlyByteBuf();
            encoder.accept(type.cast(message), buf);
            M received = decoder.apply(buf);
            NetworkEvent.Context context = new NetworkEvent.Context();
            handler.accept(received, () -> context);
            System.out.println("packet " + name + " " + received + (context.getPacketHandled() ? " handled" : " not handled"));
        });
    }

    /**
     * Ignores target. When the client has a level, the message is encoded, decoded and handled at
     * once on this thread; otherwise it is dropped.
     */
    public void send(PacketDistributor.PacketTarget target, Object message) {
        if (Minecraft.m_91087_().f_91073_ != null) messages.get(message.getClass()).accept(message);
    }
}
