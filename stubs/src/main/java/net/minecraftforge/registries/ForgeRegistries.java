// Forge stand-in.
package net.minecraftforge.registries;

public final class ForgeRegistries {
    public static final IForgeRegistry<net.minecraft.world.entity.EntityType<?>> ENTITY_TYPES = new IForgeRegistry<>();
}
