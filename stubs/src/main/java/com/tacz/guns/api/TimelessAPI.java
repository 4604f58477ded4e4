// TaCZ stand-in: with the Glock 17 of its default pack.
package com.tacz.guns.api;

import com.tacz.guns.item.ModernKineticGunItem;
import com.tacz.guns.resource.index.CommonGunIndex;
import com.tacz.guns.resource.pojo.data.gun.GunData;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public final class TimelessAPI {
    private static final Map<ResourceLocation, CommonGunIndex> GUNS = Map.of(new ResourceLocation("tacz:glock_17"), new CommonGunIndex(new GunData(17, 5)));
    public static Optional<CommonGunIndex> getCommonGunIndex(ResourceLocation gunId) { return Optional.ofNullable(GUNS.get(gunId)); }
    // The display of a gun stack, which here is the gun's id.
    public static Optional<ResourceLocation> getGunDisplay(ItemStack stack) {
        return stack.m_41720_() instanceof ModernKineticGunItem gun ? Optional.of(gun.getGunId(stack)) : Optional.empty();
    }
}
