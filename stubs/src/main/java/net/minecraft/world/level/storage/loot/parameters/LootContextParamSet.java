// Minecraft stand-in.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParamSet {
    public static Builder m_165477_() { return new Builder(); }
    public static class Builder {
        public LootContextParamSet m_81405_() { return new LootContextParamSet(); }
    }
}
