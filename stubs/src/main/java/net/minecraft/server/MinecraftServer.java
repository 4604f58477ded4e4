// Minecraft stand-in: one level; tests put in items, tags and loot tables.
package net.minecraft.server;

import java.io.File;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.LootDataManager;

public record MinecraftServer(File m_6237_, RegistryAccess m_206579_, LootDataManager m_278653_, ServerLevel m_129783_) {
    public MinecraftServer(File directory) { this(directory, new RegistryAccess(), new LootDataManager(), new ServerLevel()); }
}
