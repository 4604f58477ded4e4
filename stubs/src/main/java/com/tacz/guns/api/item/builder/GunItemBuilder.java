// TaCZ stand-in.
package com.tacz.guns.api.item.builder;

import com.tacz.guns.api.item.gun.FireMode;
import com.tacz.guns.item.ModernKineticGunItem;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public final class GunItemBuilder {
    private static final ModernKineticGunItem GUN = new ModernKineticGunItem();
    private final ItemStack stack = new ItemStack(GUN);

    public static GunItemBuilder create() { return new GunItemBuilder(); }
    /**
     * Returns the same stack on every build, whereas TaCZ's builder makes a new one.
     */
    public ItemStack build() { return stack; }
    public GunItemBuilder setFireMode(FireMode fireMode) { stack.m_41784_().m_128359_("GunFireMode", fireMode.name()); return this; }
    public GunItemBuilder setId(ResourceLocation id) { stack.m_41784_().m_128359_("GunId", id.toString()); return this; }
}
