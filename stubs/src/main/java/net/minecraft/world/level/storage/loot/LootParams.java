// Minecraft stand-in.
package net.minecraft.world.level.storage.loot;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public record LootParams(ServerLevel level) {
    /**
     * Ignores the param set, which Minecraft's builder checks for required values.
     */
    public record Builder(ServerLevel level) { public LootParams m_287235_(LootContextParamSet params) { return new LootParams(level); } }
}
