// Minecraft stand-in.
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.tags.TagKey;

public interface HolderLookup<T> {
    Optional<HolderSet.Named<T>> m_254901_(TagKey<T> tag);
    interface RegistryLookup<T> extends HolderLookup<T> { }
}
