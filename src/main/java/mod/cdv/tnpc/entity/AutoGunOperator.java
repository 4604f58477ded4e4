/*
 * A pathfinding mob that takes a random loadout template when spawned, names and equips itself
 * from it, and synchs the template's skin and slim flag for clients. It then works TaCZ guns
 * through the IGunOperator methods, which share tacz$data. draw records the held stack, and shoot
 * needs that same stack, ammo and no reload in progress. reload stamps the game time, and tick
 * refills the magazine once the reload time is up. Targeting rests on isAlliedTo and isOpposedTo,
 * which match the template's name sets against mob categories and faction entity types.
 */
package mod.cdv.tnpc.entity;

import com.tacz.guns.api.TimelessAPI;
import com.tacz.guns.api.entity.IGunOperator;
import com.tacz.guns.api.entity.ReloadState;
import com.tacz.guns.api.entity.ReloadState.StateType;
import com.tacz.guns.api.entity.ShootResult;
import com.tacz.guns.entity.shooter.ShooterDataHolder;
import com.tacz.guns.item.ModernKineticGunItem;
import com.tacz.guns.resource.index.CommonGunIndex;
import com.tacz.guns.resource.modifier.AttachmentCacheProperty;
import com.tacz.guns.resource.pojo.data.gun.GunData;

import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import mod.cdv.tnpc.data.NPCTemplate;
import mod.cdv.tnpc.data.TemplateDataManager;
import mod.cdv.tnpc.entity.goal.AlertAlliesGoal;
import mod.cdv.tnpc.entity.goal.AlertEnemiesGoal;
import mod.cdv.tnpc.entity.goal.FireAtNearestTargetGoal;
import mod.cdv.tnpc.entity.goal.GunMeleeGoal;
import mod.cdv.tnpc.network.AnimationPacket;
import mod.cdv.tnpc.network.NetworkManager;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.network.PacketDistributor;

/**
 * The NPC: takes a template on spawn and operates TaCZ guns, its state in tacz$data (in game ticks).
 */
public class AutoGunOperator extends PathfinderMob implements IGunOperator {
    /**
     * The box is 0.6 by 1.8, a player's size, to match the player model it is drawn with.
     */
    public static final EntityType<AutoGunOperator> NPC_TYPE = EntityType.Builder.m_20704_(AutoGunOperator::new, MobCategory.MISC)
            .m_20699_(0.6F, 1.8F).m_20712_("npc");
    private static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(AutoGunOperator.class, EntityDataSerializers.f_135030_);
    private static final EntityDataAccessor<Boolean> SLIM = SynchedEntityData.m_135353_(AutoGunOperator.class, EntityDataSerializers.f_135035_);
    /**
     * A squared distance, compared with distanceToSqr. A value of 3 reaches about 1.73 blocks, so
     * a target 1.5 blocks off (2.25) is struck and one 2 blocks off (4) is not.
     */
    public static final int MELEE_RANGE_SQR = 3;
    /**
     * Counted in game ticks, so 1.5 seconds at 20 ticks a second; tick compares it with the game
     * time elapsed since reload.
     */
    private static final int RELOAD_TICKS = 30;

    /**
     * initialData replaces the whole holder, so a reference kept to an old holder stops seeing the
     * NPC's state.
     */
    public ShooterDataHolder tacz$data = new ShooterDataHolder();
    /**
     * Only the key is stored and saved; getTemplate looks the template up again on every call.
     */
    private String templateKey = "";

    public AutoGunOperator(EntityType<? extends AutoGunOperator> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Adds movement speed 0.3, follow range 64 and attack damage 4 to the mob defaults; a
        // strike of 4 takes a 20-health zombie to 16, as the melee test expects.
        return Mob.m_21552_().m_22268_(Attributes.f_22279_, 0.3).m_22268_(Attributes.f_22277_, 64).m_22268_(Attributes.f_22281_, 4);
    }

    /**
     * The goal selector holds only the fire goal; the other four are target-selector goals, where
     * a lower number wins when goals compete for the same flags.
     */
    protected void m_8099_() {
        f_21345_.m_25352_(1, new FireAtNearestTargetGoal<>(this, 1.0D, 20.0F));
        // Holding MOVE and LOOK like the fire goal, GunMeleeGoal runs beside it in the other selector.
        f_21346_.m_25352_(0, new GunMeleeGoal<>(this, MELEE_RANGE_SQR));
        f_21346_.m_25352_(1, new AlertAlliesGoal(this));
        // It takes the nearest entity it opposes, or that hurt it.
        f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, LivingEntity.class, 10, true, false, e -> isOpposedTo(e) || e == m_21188_() && !isAlliedTo(e)));
        f_21346_.m_25352_(3, new AlertEnemiesGoal(this));
    }

    protected void m_8097_() {
        super.m_8097_();
        // These defaults let clients draw an NPC before any template has been set.
        f_19804_.m_135372_(TEXTURE, NPCTemplate.DEFAULT_SKIN);
        f_19804_.m_135372_(SLIM, false);
    }

    // Takes a random template, name and equipment; a second gun goes in the off hand.
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason,
                                  SpawnGroupData data, CompoundTag tag) {
        // Copied to a list so one key can be picked by index; with no templates loaded the bound
        // is 0 and nextInt throws, and the same happens below for a template with no names.
        List<String> keys = List.copyOf(TemplateDataManager.TEMPLATES.keySet());
        setTemplate(keys.get(m_217043_().m_188503_(keys.size())));
        NPCTemplate template = getTemplate();
        m_6593_(Component.m_237113_(template.names().get(m_217043_().m_188503_(template.names().size()))));
        for (ItemStack stack : template.randomEquip(level.m_6018_())) {
            EquipmentSlot slot = m_147233_(stack);
            // Decided per stack against the main hand at that moment. With three guns, the first
            // goes to the main hand, the second to the off hand, and the third replaces the
            // second.
            m_8061_(slot == EquipmentSlot.MAINHAND && !m_21205_().m_41619_() ? EquipmentSlot.OFFHAND : slot, stack);
        }
        return super.m_6518_(level, difficulty, reason, data, tag);
    }

    // Texture and slim flag are synched: clients draw the NPC without the config.
    private void setTemplate(String key) {
        templateKey = key;
        NPCTemplate template = getTemplate();
        // An unknown key, for example from a save whose template is gone from the config, is still
        // kept and saved again, but the synched skin and slim flag keep their current values.
        if (template != null) {
            f_19804_.m_135381_(TEXTURE, template.texture());
            f_19804_.m_135381_(SLIM, template.slim());
        }
    }

    @Nullable
    public NPCTemplate getTemplate() {
        // Returns null when the key is not in TEMPLATES; isAlliedTo and isOpposedTo check for that
        // first.
        return TemplateDataManager.TEMPLATES.get(templateKey);
    }

    public ResourceLocation getPlayerSkin() {
        return new ResourceLocation(f_19804_.m_135370_(TEXTURE));
    }

    public boolean isSlim() {
        return f_19804_.m_135370_(SLIM);
    }

    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128359_("Template", templateKey);
    }

    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Goes through setTemplate so the synched skin and slim flag come back with the key; the
        // spawn test checks that a loaded copy gets the same template object.
        setTemplate(tag.m_128461_("Template"));
    }

    public boolean isAlliedTo(LivingEntity entity) {
        return getTemplate() != null && matches(getTemplate().aligned(), entity);
    }

    public boolean isOpposedTo(LivingEntity entity) {
        // Alliance wins: when villagers are both aligned and opposed, as in the sides test, a
        // villager is not opposed.
        return getTemplate() != null && !isAlliedTo(entity) && matches(getTemplate().opposed(), entity);
    }

    // A name matches its faction's entity types, or a mob category such as "monster".
    private static boolean matches(Set<String> names, LivingEntity entity) {
        EntityType<?> type = entity.m_6095_();
        // Each name is tried first as a mob category name, then as a key in FACTIONS. A zombie
        // matches "monster" by its category, and a pillager matches "illagers" through that
        // faction's type set.
        return names.stream().anyMatch(name -> name.equals(type.m_20674_().m_21607_())
                || TemplateDataManager.FACTIONS.getOrDefault(name, TemplateDataManager.EMPTY_ENTITY).contains(type));
    }

    // Every gun can strike with its stock.
    public boolean hasMelee() {
        return true;
    }

    public int getStateBurst() {
        return 3;
    }

    public int getStateRangedCooldown() {
        return 4;
    }

    @Nullable
    private GunData gunData(ItemStack stack) {
        // Returns null unless the item is a ModernKineticGunItem whose gun id TaCZ's index knows;
        // callers cast the item only after a non-null result.
        return stack.m_41720_() instanceof ModernKineticGunItem gun
                ? TimelessAPI.getCommonGunIndex(gun.getGunId(stack)).map(CommonGunIndex::getGunData).orElse(null) : null;
    }

    private void sendAnimation(byte animation) {
        // Sent to the players tracking this NPC, carrying its entity id.
        NetworkManager.CHANNEL.send(PacketDistributor.TRACKING_ENTITY.with(() -> this), new AnimationPacket(animation, m_19879_()));
    }

    // A reload ends with the magazine full.
    public void m_8119_() {
        super.m_8119_();
        // Both reload kinds end the same way: a reload stamped at game time 100 ends on the first
        // tick at 130 or later.
        if (tacz$data.reloadStateType != StateType.NOT_RELOADING && m_9236_().m_46467_() - tacz$data.reloadTimestamp >= RELOAD_TICKS) {
            ItemStack stack = m_21205_();
            GunData data = gunData(stack);
            // The refill goes to whatever is in the main hand now. Another known gun gets filled,
            // while a non-gun only has the reload state cleared.
            if (data != null) ((ModernKineticGunItem) stack.m_41720_()).setCurrentAmmoCount(stack, data.getAmmoAmount());
            tacz$data.reloadStateType = StateType.NOT_RELOADING;
        }
    }

    // Its goals pace shots and strikes; a draw is at once.
    public long getSynShootCoolDown() {
        return 0;
    }

    public long getSynMeleeCoolDown() {
        return 0;
    }

    public long getSynDrawCoolDown() {
        return 0;
    }

    public boolean getSynIsBolting() {
        return false;
    }

    public ReloadState getSynReloadState() {
        ReloadState state = new ReloadState();
        state.setStateType(tacz$data.reloadStateType);
        return state;
    }

    public float getSynAimingProgress() {
        return tacz$data.aimingProgress;
    }

    public boolean getSynIsAiming() {
        return tacz$data.isAiming;
    }

    public float getSynSprintTime() {
        return 0;
    }

    public void initialData() {
        // This drops the drawn gun too, so shoot answers NOT_DRAW until draw runs again.
        tacz$data = new ShooterDataHolder();
    }

    // Records the stack itself: a gun put in the hand later is not drawn.
    public void draw(Supplier<ItemStack> itemStackSupplier) {
        // A reload in progress ends here with no refill.
        cancelReload();
        ItemStack drawn = itemStackSupplier.get();
        tacz$data.currentGunItem = () -> drawn;
    }

    // The guns here need no bolting between shots.
    public void bolt() {
    }

    public void reload() {
        ItemStack stack = m_21205_();
        GunData data = gunData(stack);
        // Returns early for a non-gun or when already reloading, so a repeat call does not restart
        // the timer.
        if (data == null || tacz$data.reloadStateType != StateType.NOT_RELOADING) return;
        int ammo = ((ModernKineticGunItem) stack.m_41720_()).getCurrentAmmoCount(stack);
        if (ammo >= data.getAmmoAmount()) return;
        // The kind only records whether the magazine was empty; the gunfight test empties it and
        // waits for EMPTY_RELOAD_FEEDING.
        tacz$data.reloadStateType = ammo == 0 ? StateType.EMPTY_RELOAD_FEEDING : StateType.TACTICAL_RELOAD_FEEDING;
        // Server game time, read back by tick to end the reload.
        tacz$data.reloadTimestamp = m_9236_().m_46467_();
        sendAnimation(AnimationPacket.RELOAD);
    }

    public void cancelReload() {
        tacz$data.reloadStateType = StateType.NOT_RELOADING;
    }

    // Guns keep the fire mode they were built with.
    public void fireSelect() {
    }

    public void zoom() {
    }

    public void melee() {
        // The animation goes out even when there is no target in reach.
        sendAnimation(AnimationPacket.MELEE);
        if (m_5448_() != null && m_20280_(m_5448_()) <= MELEE_RANGE_SQR) m_7327_(m_5448_());
    }

    public ShootResult shoot(Supplier<Float> pitch, Supplier<Float> yaw) {
        return shoot(pitch, yaw, m_9236_().m_46467_());
    }

    public ShootResult shoot(Supplier<Float> pitch, Supplier<Float> yaw, long timestamp) {
        ItemStack stack = m_21205_();
        GunData data = gunData(stack);
        if (data == null) return ShootResult.NOT_GUN;
        // Compared by identity, so a copy of the drawn stack, or a gun put in the hand after draw,
        // fails.
        if (tacz$data.currentGunItem == null || tacz$data.currentGunItem.get() != stack) return ShootResult.NOT_DRAW;
        if (tacz$data.reloadStateType != StateType.NOT_RELOADING) return ShootResult.COOL_DOWN;
        ModernKineticGunItem gun = (ModernKineticGunItem) stack.m_41720_();
        int ammo = gun.getCurrentAmmoCount(stack);
        if (ammo == 0) return ShootResult.NO_AMMO;
        // The round is spent before the shot, so a shot that hits nothing still costs one: 17
        // leaves 16.
        gun.setCurrentAmmoCount(stack, ammo - 1);
        gun.shoot(tacz$data, stack, pitch, yaw, this);
        return ShootResult.SUCCESS;
    }

    public boolean needCheckAmmo() {
        return false;
    }

    public boolean consumesAmmoOrNot() {
        return true;
    }

    public boolean getProcessedSprintStatus(boolean sprinting) {
        return sprinting;
    }

    public void aim(boolean isAim) {
        tacz$data.isAiming = isAim;
        // Aiming is instant, with progress jumping straight to 1 or 0.
        tacz$data.aimingProgress = isAim ? 1 : 0;
    }

    // A crawling NPC lies in the SWIMMING pose, as players do.
    public void crawl(boolean isCrawl) {
        // The flag, the pose and the packet all change together, both when lying down and when
        // standing up.
        tacz$data.isCrawling = isCrawl;
        m_20124_(isCrawl ? Pose.SWIMMING : Pose.STANDING);
        sendAnimation(AnimationPacket.CRAWL);
    }

    public void updateCacheProperty(AttachmentCacheProperty cacheProperty) {
        tacz$data.cacheProperty = cacheProperty;
    }

    @Nullable
    public AttachmentCacheProperty getCacheProperty() {
        return tacz$data.cacheProperty;
    }

    public ShooterDataHolder getDataHolder() {
        return tacz$data;
    }

    public boolean nextBulletIsTracer(int tracerCountInterval) {
        return false;
    }
}
