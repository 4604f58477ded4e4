// TaCZ stand-in: state in the stack's tag; a shot hurts the first living entity on its line.
package com.tacz.guns.item;

import com.tacz.guns.api.TimelessAPI;
import com.tacz.guns.entity.shooter.ShooterDataHolder;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public class ModernKineticGunItem extends Item {
    public ModernKineticGunItem() { super("tacz:modern_kinetic_gun"); }
    public ResourceLocation getGunId(ItemStack stack) { return new ResourceLocation(stack.m_41784_().m_128461_("GunId")); }
    public int getCurrentAmmoCount(ItemStack stack) { return stack.m_41784_().m_128451_("GunCurrentAmmoCount"); }
    public void setCurrentAmmoCount(ItemStack stack, int count) { stack.m_41784_().m_128405_("GunCurrentAmmoCount", count); }
    /**
     * Damage lands at once and blocks don't stop the line, whereas TaCZ spawns a bullet entity
     * that flies and hits blocks.
     */
    public void shoot(ShooterDataHolder dataHolder, ItemStack gunItem, Supplier<Float> pitch, Supplier<Float> yaw, LivingEntity shooter) {
        double p = Math.toRadians(pitch.get()), y = Math.toRadians(yaw.get());
        float damage = TimelessAPI.getCommonGunIndex(getGunId(gunItem)).map(index -> index.getGunData().damage()).orElse(0F);
        for (double d = 0; d < 128; d += 0.1) {
            double x = shooter.m_20185_() - Math.sin(y) * Math.cos(p) * d, h = shooter.m_20188_() - Math.sin(p) * d, z = shooter.m_20189_() + Math.cos(y) * Math.cos(p) * d;
            for (Entity e : shooter.m_9236_().entities()) {
                if (e != shooter && e instanceof LivingEntity && e.m_6084_() && e.m_20191_().m_82393_(x, h, z)) {
                    e.m_6469_(new DamageSource(shooter), damage);
                    return;
                }
            }
        }
    }
}
