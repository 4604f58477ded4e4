// Minecraft stand-in.
package net.minecraft.world.level;

import java.util.List;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.phys.AABB;

public abstract class Level {
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    protected final List<Entity> entities;
    protected long gameTime;

    protected Level(List<Entity> entities) { this.entities = entities; }
    public List<Entity> entities() { return entities; }
    public boolean m_7967_(Entity entity) { return entities.add(entity); }
    public Entity m_6815_(int id) { return entities.stream().filter(e -> e.m_19879_() == id).findFirst().orElse(null); }
    public long m_46467_() { return gameTime; }
    /**
     * Keeps an entity only if its position point lies in box, unlike Minecraft, which tests
     * whether the entity's bounding box meets box.
     */
    public <T extends LivingEntity> List<T> m_45971_(Class<T> type, TargetingConditions conditions, LivingEntity source, AABB box) {
        return entities.stream().filter(e -> type.isInstance(e) && box.m_82393_(e.m_20185_(), e.m_20186_(), e.m_20189_()))
                .map(type::cast).filter(e -> conditions.m_26885_(source, e)).toList();
    }
}
