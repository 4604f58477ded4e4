// Minecraft stand-in.
package net.minecraft.network;

import io.netty.buffer.*;

public class FriendlyByteBuf {
    /**
     * Always a fresh unpooled buffer owned by the stub, whereas Minecraft's FriendlyByteBuf wraps
     * the buffer passed to its constructor.
     */
    private final ByteBuf source = Unpooled.buffer();

    public ByteBuf writeByte(int value) { return source.writeByte(value); }
    public ByteBuf writeInt(int value) { return source.writeInt(value); }
    public byte readByte() { return source.readByte(); }
    public int readInt() { return source.readInt(); }
}
