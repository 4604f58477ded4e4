// TaCZ stand-in.
package com.tacz.guns.api;

import com.tacz.guns.item.ModernKineticGunItem;
import com.tacz.guns.resource.index.CommonGunIndex;
import com.tacz.guns.resource.pojo.data.gun.GunData;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public final class TimelessAPI {
    /**
     * Knows one gun with fixed data, whereas TaCZ builds its index from loaded gun packs.
     */
    private static final Map<ResourceLocation, CommonGunIndex> GUNS = Map.of(new ResourceLocation("tacz:glock_17"), new CommonGunIndex(new GunData(17, 5)));

    public static Optional<CommonGunIndex> getCommonGunIndex(ResourceLocation gunId) { return Optional.ofNullable(GUNS.get(gunId)); }
    public static Optional<ResourceLocation> getGunDisplay(ItemStack stack) {
        return stack.m_41720_() instanceof ModernKineticGunItem gun ? Optional.of(gun.getGunId(stack)) : Optional.empty();
    }
}
