// Forge stand-in.
package net.minecraftforge.network;

public class PacketDistributor<T> {
    public static final PacketDistributor<net.minecraft.world.entity.Entity> TRACKING_ENTITY = new PacketDistributor<>();

    /**
     * Ignores input, so the target carries nothing.
     */
    public PacketTarget with(java.util.function.Supplier<T> input) { return new PacketTarget(); }
    public static class PacketTarget { }
}
