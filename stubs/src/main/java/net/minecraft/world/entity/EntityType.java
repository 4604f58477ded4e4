// Minecraft stand-in: vanilla mobs are plain mobs.
package net.minecraft.world.entity;

import java.util.Optional;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
    public static final EntityType<net.minecraft.world.entity.player.Player> f_20532_ = vanilla("player", null, MobCategory.MISC);
    private final Builder<T> spec;

    static {
        // Every type here keeps the default 0.6 by 1.8 size, while in Minecraft some differ, for
        // example iron_golem at 1.4 by 2.7 and vex at 0.4 by 0.8.
        for (String id : "villager iron_golem".split(" ")) vanilla(id, PathfinderMob::new, MobCategory.MISC);
        vanilla("wandering_trader", PathfinderMob::new, MobCategory.CREATURE);
        for (String id : "zombie pillager evoker vindicator illusioner ravager vex".split(" ")) vanilla(id, PathfinderMob::new, MobCategory.MONSTER);
    }

    private EntityType(Builder<T> spec) { this.spec = spec; }
    public static ResourceLocation m_20613_(EntityType<?> type) { return ForgeRegistries.ENTITY_TYPES.getKey(type); }
    public T m_20615_(Level level) { return spec.factory == null ? null : spec.factory.m_20721_(this, level); }
    public MobCategory m_20674_() { return spec.category; }
    public float m_20678_() { return spec.width; }
    public float m_20679_() { return spec.height; }

    private static <T extends Entity> EntityType<T> vanilla(String id, EntityFactory<T> factory, MobCategory category) {
        EntityType<T> type = Builder.m_20704_(factory, category).m_20712_(id);
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation(id), type);
        return type;
    }

    public static Optional<EntityType<?>> m_20632_(String id) {
        return Optional.ofNullable(ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation(id)));
    }

    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }

    public record Builder<T extends Entity>(EntityFactory<T> factory, MobCategory category, float width, float height) {
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category, 0.6F, 1.8F); }
        public Builder<T> m_20699_(float width, float height) { return new Builder<>(factory, category, width, height); }
        /**
         * The id is ignored here, whereas Minecraft uses it to look up a data fixer type.
         */
        public EntityType<T> m_20712_(String id) { return new EntityType<>(this); }
    }
}
