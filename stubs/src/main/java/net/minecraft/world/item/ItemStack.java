// Minecraft stand-in.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(new Item("minecraft:air"));
    private final Item item;
    private CompoundTag tag;

    public ItemStack(Item item) { this.item = item; }
    /**
     * No count is kept, so emptiness depends only on the item being air.
     */
    public boolean m_41619_() { return item == f_41583_.item; }
    public Item m_41720_() { return item; }
    public CompoundTag m_41784_() { if (tag == null) tag = new CompoundTag(); return tag; }
    public ItemStack m_41777_() { ItemStack copy = new ItemStack(item); if (tag != null) copy.tag = tag.m_6426_(); return copy; }
    @Override public String toString() { return item + (tag == null ? "" : tag.toString()); }
}
