/*
 * A client-side player entity that mirrors one AutoGunOperator, so player rendering and TACZ gun
 * animation code can treat the NPC as a player. Its IGunOperator state getters forward to the
 * linked operator, so cooldowns, reload, aim and sprint values always come from link. Action
 * methods such as draw, reload, aim, melee and crawl have empty bodies here. Display name, name
 * visibility and skin are also taken from link.
 */
package mod.cdv.tnpc.client;

import com.mojang.authlib.GameProfile;
import com.tacz.guns.api.entity.IGunOperator;
import com.tacz.guns.api.entity.ReloadState;
import com.tacz.guns.api.entity.ShootResult;
import com.tacz.guns.entity.shooter.ShooterDataHolder;
import com.tacz.guns.resource.modifier.AttachmentCacheProperty;

import java.util.function.Supplier;

import mod.cdv.tnpc.entity.AutoGunOperator;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.PlayerModelPart;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public class FakePlayer extends RemotePlayer implements IGunOperator {
    /**
     * The operator this player mirrors; it is set at construction and read by the animator tick
     * and the internal renderer.
     */
    public final AutoGunOperator link;
    /**
     * Skin location cached on first request; null means it has not been fetched yet.
     */
    private ResourceLocation skin = null;

    public FakePlayer(ClientLevel level, GameProfile profile, AutoGunOperator link) {
        super(level, profile);
        this.link = link;
    }

    @Override
    public boolean m_36170_(PlayerModelPart modelPart) {
        // Reports every model part as visible, so all skin layers render.
        return true;
    }

    @Override
    public ResourceLocation m_108560_() {
        // Fetched lazily from link; if link returns null, the lookup repeats on the next call.
        if (skin == null) skin = link.getPlayerSkin();
        return skin;
    }

    @Override
    public boolean m_6052_() {
        return link.m_6052_();
    }

    @Override
    public Component m_5446_() {
        return link.m_5446_();
    }

    @Override
    public Component m_7755_() {
        // Both name methods return link.m_5446_, so the two names always agree.
        return link.m_5446_();
    }

    @Override
    public void initialData() {
    }

    @Override
    public long getSynShootCoolDown() {
        // The cooldown, bolt, reload, aim and sprint getters all read from link, letting
        // animations follow the operator's synced values.
        return link.getSynShootCoolDown();
    }

    @Override
    public long getSynMeleeCoolDown() {
        return link.getSynMeleeCoolDown();
    }

    @Override
    public long getSynDrawCoolDown() {
        return link.getSynDrawCoolDown();
    }

    @Override
    public boolean getSynIsBolting() {
        return link.getSynIsBolting();
    }

    @Override
    public ReloadState getSynReloadState() {
        return link.getSynReloadState();
    }

    @Override
    public float getSynAimingProgress() {
        return link.getSynAimingProgress();
    }

    @Override
    public boolean getSynIsAiming() {
        return link.getSynIsAiming();
    }

    @Override
    public float getSynSprintTime() {
        return link.getSynSprintTime();
    }

    @Override
    public void draw(Supplier<ItemStack> itemStackSupplier) {
    }

    @Override
    public void bolt() {
    }

    @Override
    public boolean needCheckAmmo() {
        return link.needCheckAmmo();
    }

    @Override
    public boolean consumesAmmoOrNot() {
        return link.consumesAmmoOrNot();
    }

    @Override
    public void reload() {
    }

    @Override
    public void cancelReload() {
    }

    @Override
    public void fireSelect() {
    }

    @Override
    public void zoom() {
    }

    @Override
    public void melee() {
    }

    @Override
    public ShootResult shoot(Supplier<Float> pitch, Supplier<Float> yaw) {
        return null;
    }

    @Override
    public ShootResult shoot(Supplier<Float> pitch, Supplier<Float> yaw, long timestamp) {
        return null;
    }

    @Override
    public boolean getProcessedSprintStatus(boolean sprinting) {
        return link.getProcessedSprintStatus(sprinting);
    }

    @Override
    public void aim(boolean isAim) {
    }

    @Override
    public void crawl(boolean isCrawl) {
    }

    @Override
    public void updateCacheProperty(AttachmentCacheProperty cacheProperty) {
    }

    @Override
    public @Nullable AttachmentCacheProperty getCacheProperty() {
        // Cache property, data holder and tracer counting belong to link; this object stores none
        // of its own.
        return link.getCacheProperty();
    }

    @Override
    public ShooterDataHolder getDataHolder() {
        return link.getDataHolder();
    }

    @Override
    public boolean nextBulletIsTracer(int tracerCountInterval) {
        return link.nextBulletIsTracer(tracerCountInterval);
    }
}
