// Minecraft stand-in.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public record LootDataManager(Map<ResourceLocation, LootTable> tables) {
    public LootDataManager() { this(new HashMap<>()); }
    public LootTable m_278676_(ResourceLocation name) { return tables.getOrDefault(name, LootTable.f_79105_); }
}
