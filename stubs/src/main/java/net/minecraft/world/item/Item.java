// Minecraft stand-in.
package net.minecraft.world.item;

public class Item {
    private final String id;

    public Item(String id) { this.id = id; }
    public ItemStack m_7968_() { return new ItemStack(this); }
    @Override public String toString() { return id; }
}
