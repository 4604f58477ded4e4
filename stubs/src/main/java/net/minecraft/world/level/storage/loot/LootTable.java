// Minecraft stand-in.
package net.minecraft.world.level.storage.loot;

import java.util.List;
import net.minecraft.world.item.*;

public record LootTable(List<Item> items) {
    public static final LootTable f_79105_ = new LootTable(List.of());

    /**
     * Yields at most one stack, picking one item at random, unlike Minecraft, which rolls the
     * table's pools.
     */
    public List<ItemStack> m_287195_(LootParams params) {
        return items.isEmpty() ? List.of() : List.of(items.get(params.level().f_46441_.m_188503_(items.size())).m_7968_());
    }
}
