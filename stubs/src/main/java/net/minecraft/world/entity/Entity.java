// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public abstract class Entity {
    private static int nextId;
    private final int id = ++nextId;
    private final UUID uuid = UUID.randomUUID();
    private final EntityType<?> type;
    private final Level level;
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    public double f_19854_, f_19855_, f_19856_;
    private double x, y, z;
    private float yRot, xRot;
    private Pose pose = Pose.STANDING;
    private Component customName;
    private boolean customNameVisible, removed;
    public int f_19797_;

    protected Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; m_8097_(); }
    protected void m_8097_() { }
    public int m_19879_() { return id; }
    public UUID m_20148_() { return uuid; }
    public EntityType<?> m_6095_() { return type; }
    public Level m_9236_() { return level; }
    public double m_20185_() { return x; }
    public final double m_20186_() { return y; }
    public double m_20189_() { return z; }
    /**
     * Eye height here is always 0.85 of the type's height, so 1.8 gives 1.53, while in Minecraft
     * it depends on pose and type, and a standing player's is 1.62.
     */
    public double m_20188_() { return y + type.m_20679_() * 0.85; }
    public float m_146908_() { return yRot; }
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public float m_146909_() { return xRot; }
    public void m_146926_(float xRot) { this.xRot = xRot; }
    /**
     * partialTicks is ignored in both getters, while Minecraft blends the previous and current
     * rotation.
     */
    public float m_5675_(float partialTicks) { return yRot; }
    public float m_5686_(float partialTicks) { return xRot; }
    public Pose m_20089_() { return pose; }
    public void m_20124_(Pose pose) { this.pose = pose; }
    /**
     * Always false here, even in the SWIMMING pose, whereas Minecraft reads the entity's swimming
     * flag.
     */
    public boolean m_6069_() { return false; }
    public boolean m_5833_() { return false; }
    public boolean m_6084_() { return !removed; }
    public final boolean m_213877_() { return removed; }
    public final void m_146870_() { removed = true; }
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public void m_6593_(Component name) { customName = name; }
    public boolean m_8077_() { return customName != null; }
    public void m_20340_(boolean visible) { customNameVisible = visible; }
    public boolean m_6052_() { return customNameVisible; }
    public Component m_7755_() { return customName != null ? customName : Component.m_237113_(EntityType.m_20613_(type).path()); }
    public Component m_5446_() { return m_7755_(); }
    public void m_7380_(CompoundTag tag) { }
    public void m_7378_(CompoundTag tag) { }
    /**
     * Only the subclass hooks run here, whereas Minecraft's load and save also handle position,
     * UUID and other base data.
     */
    public void m_20258_(CompoundTag tag) { m_7378_(tag); }
    public CompoundTag m_20240_(CompoundTag tag) { m_7380_(tag); return tag; }
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public AABB m_20191_() { double half = type.m_20678_() / 2; return new AABB(x - half, y, z - half, x + half, y + type.m_20679_(), z + half); }
    public double m_20280_(Entity other) { double dx = x - other.x, dy = y - other.y, dz = z - other.z; return dx * dx + dy * dy + dz * dz; }
    public float m_20270_(Entity other) { return (float) Math.sqrt(m_20280_(other)); }
    public void m_8119_() { f_19854_ = x; f_19855_ = y; f_19856_ = z; f_19797_++; }
}
