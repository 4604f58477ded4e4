/*
 * Creates the mod's deferred entity-type register under TNPC.MODID and adds one entry, "npc", for
 * the AutoGunOperator type.
 */
package mod.cdv.tnpc.entity;

import mod.cdv.tnpc.TNPC;

import net.minecraft.world.entity.EntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EntityRegistry {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, TNPC.MODID);
    /**
     * The supplier hands back the static AutoGunOperator.NPC_TYPE field instead of building a new
     * type, so the registered entry and NPC_TYPE are the same object.
     */
    public static RegistryObject<EntityType<AutoGunOperator>> NPC_REGISTER = ENTITY_TYPES.register("npc", () -> AutoGunOperator.NPC_TYPE);
}
