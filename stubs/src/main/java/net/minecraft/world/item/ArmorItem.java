// Minecraft stand-in.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

public class ArmorItem extends Item {
    private final EquipmentSlot slot;

    public ArmorItem(String id, EquipmentSlot slot) { super(id); this.slot = slot; }
    public EquipmentSlot m_40402_() { return slot; }
}
