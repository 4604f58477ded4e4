// TaCZ stand-in.
package com.tacz.guns.entity.shooter;

import com.tacz.guns.api.entity.ReloadState;
import java.util.function.Supplier;
import net.minecraft.world.item.ItemStack;

public class ShooterDataHolder {
    public long reloadTimestamp = -1;
    public boolean isAiming, isCrawling;
    public float aimingProgress;
    public ReloadState.StateType reloadStateType = ReloadState.StateType.NOT_RELOADING;
    public Supplier<ItemStack> currentGunItem;
    public com.tacz.guns.resource.modifier.AttachmentCacheProperty cacheProperty;
}
