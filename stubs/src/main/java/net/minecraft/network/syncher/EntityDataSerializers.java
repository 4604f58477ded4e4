// Minecraft stand-in.
package net.minecraft.network.syncher;

public final class EntityDataSerializers {
    /**
     * Both fields hold plain Class objects here, whereas Minecraft's hold entity data serializer
     * instances.
     */
    public static final Class<String> f_135030_ = String.class;
    public static final Class<Boolean> f_135035_ = Boolean.class;
}
