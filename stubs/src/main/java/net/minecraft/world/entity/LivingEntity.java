// Minecraft stand-in: hurting lowers health, records the attacker, kills at zero.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    public final WalkAnimationState f_267362_ = new WalkAnimationState();
    public float f_20883_, f_20885_;
    private final AttributeSupplier attributes;
    private final Map<EquipmentSlot, ItemStack> items = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = AttributeSupplier.DEFAULTS.getOrDefault(type, Mob.m_21552_().m_22265_());
        health = m_21233_();
    }

    public double m_21133_(Attribute attribute) { return attributes.m_22245_(attribute); }
    public final float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    public float m_21223_() { return health; }
    @Override public boolean m_6084_() { return super.m_6084_() && health > 0; }
    public LivingEntity m_21188_() { return lastHurtByMob; }
    public int m_21213_() { return lastHurtByMobTimestamp; }
    public ItemStack m_6844_(EquipmentSlot slot) { return items.getOrDefault(slot, ItemStack.f_41583_); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { items.put(slot, stack); }
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
    public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); }
    public boolean m_21093_(Predicate<ItemStack> test) { return test.test(m_21205_()) || test.test(m_21206_()); }
    /**
     * Uses the level's shared random, whereas Minecraft gives each entity its own.
     */
    public RandomSource m_217043_() { return m_9236_().f_46441_; }
    public void m_8107_() { }
    public static EquipmentSlot m_147233_(ItemStack stack) {
        return stack.m_41720_() instanceof ArmorItem armor ? armor.m_40402_() : EquipmentSlot.MAINHAND;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (!m_6084_()) return false;
        if (source.m_7639_() instanceof LivingEntity attacker) m_6703_(attacker);
        // No armor, resistance or invulnerability cooldown here, whereas Minecraft applies these
        // before lowering health.
        health = Math.max(0, health - amount);
        System.out.println(m_7755_().getString() + " #" + m_19879_() + " hurt, health " + health);
        // Removed at once here, whereas Minecraft plays a death animation and removes the entity
        // about 20 ticks later.
        if (health == 0) m_146870_();
        return true;
    }

    public void m_6703_(LivingEntity attacker) { lastHurtByMob = attacker; lastHurtByMobTimestamp = f_19797_; }
    @Override
    public void m_8119_() { super.m_8119_(); m_8107_(); }
}
