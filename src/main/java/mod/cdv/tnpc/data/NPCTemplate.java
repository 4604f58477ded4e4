/*
 * Describes one kind of NPC: aligned and opposed sets, candidate names, and six equipment slots,
 * each given as either a loot table or a fixed item array, plus a skin texture and a slim flag.
 * randomEquip rolls every slot using the server level and collects whatever comes out. DEFAULT has
 * empty sets, a single name, empty arrays in all six slots, the default skin and slim off.
 */
package mod.cdv.tnpc.data;

import com.mojang.datafixers.util.Either;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

public record NPCTemplate(
        Set<String> aligned,
        Set<String> opposed,
        List<String> names,
        // equipment
        Either<LootTable, ItemStack[]> helmet,
        Either<LootTable, ItemStack[]> chestPlate,
        Either<LootTable, ItemStack[]> leggings,
        Either<LootTable, ItemStack[]> boots,
        Either<LootTable, ItemStack[]> primary,
        Either<LootTable, ItemStack[]> secondary,
        String texture,
        boolean slim
) {
    private static final Set<String> EMPTY = Set.of();
    /**
     * A zero-length array, so addRandom adds nothing for slots that use it.
     */
    private static final Either<LootTable, ItemStack[]> EMPTY_ITEM = Either.right(new ItemStack[0]);
    public static final String DEFAULT_SKIN = "textures/entity/player/wide/steve.png";
    public static final NPCTemplate DEFAULT;

    static {
        DEFAULT = new NPCTemplate(EMPTY, EMPTY, List.of("John Steven"), EMPTY_ITEM, EMPTY_ITEM, EMPTY_ITEM, EMPTY_ITEM, EMPTY_ITEM, EMPTY_ITEM, DEFAULT_SKIN, false);
    }

    public List<ItemStack> randomEquip(ServerLevel level) {
        // Slots run helmet, chest, legs, boots, primary, secondary, but a slot that yields nothing
        // is skipped, so the list may hold fewer than six stacks and positions do not map to fixed
        // slots.
        ArrayList<ItemStack> items = new ArrayList<>(6);
        addRandom(items, helmet, level);
        addRandom(items, chestPlate, level);
        addRandom(items, leggings, level);
        addRandom(items, boots, level);
        addRandom(items, primary, level);
        addRandom(items, secondary, level);
        return items;
    }

    private static void addRandom(List<ItemStack> items, Either<LootTable, ItemStack[]> either, ServerLevel level) {
        // A loot-table slot contributes at most its first generated stack, and nothing when
        // m_41619_ is true for that stack.
        either.ifLeft(table -> {
            ItemStack stack = firstFromTable(table, level);
            if (!stack.m_41619_()) items.add(stack);
        });
        either.ifRight(arr -> {
            // An array slot contributes one entry, chosen by index m_188503_(arr.length) from the
            // level's random source, and the added stack is the result of m_41777_ on it; an empty
            // array contributes nothing.
            if (arr.length > 0) items.add(arr[level.f_46441_.m_188503_(arr.length)].m_41777_());
        });
    }

    private static ItemStack firstFromTable(LootTable table, ServerLevel level) {
        // Rolls the table with the level and the m_165477_ parameter set. Only the first result is
        // used and any further stacks are discarded; an empty roll yields ItemStack.f_41583_.
        List<ItemStack> generated = table.m_287195_(new LootParams.Builder(level).m_287235_(LootContextParamSet.m_165477_().m_81405_()));
        return generated.size() == 0 ? ItemStack.f_41583_ : generated.get(0);
    }
}
