// Minecraft stand-in.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class Registry<T> implements HolderLookup.RegistryLookup<T> {
    private final Map<ResourceLocation, T> values = new HashMap<>();
    private final Map<ResourceLocation, List<Holder<T>>> tags = new HashMap<>();
    private final T defaultValue;

    public Registry(T defaultValue) { this.defaultValue = defaultValue; }
    public void register(ResourceLocation name, T value) { values.put(name, value); }
    public void tag(ResourceLocation tag, T value) { tags.computeIfAbsent(tag, t -> new ArrayList<>()).add(() -> value); }
    public T m_7745_(ResourceLocation name) { return values.getOrDefault(name, defaultValue); }
    @Override
    public Optional<HolderSet.Named<T>> m_254901_(TagKey<T> tag) { return Optional.ofNullable(tags.get(tag.location())).map(HolderSet.Named::new); }
}
