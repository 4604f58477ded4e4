// Minecraft stand-in.
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.*;

public record RegistryAccess(Registry<Item> items) {
    public RegistryAccess() { this(new Registry<>(ItemStack.f_41583_.m_41720_())); }

    public <E> Optional<Registry<E>> m_6632_(ResourceKey<? extends Registry<? extends E>> key) {
        // Only the item registry exists here, so any other key gives empty, and m_255025_ then
        // throws.
        return key.equals(Registries.f_256913_) ? Optional.of((Registry<E>) items) : Optional.empty();
    }

    public <E> HolderLookup.RegistryLookup<E> m_255025_(ResourceKey<? extends Registry<? extends E>> key) { return this.<E>m_6632_(key).orElseThrow(); }
}
