// Stand-in for Minecraft's DamageTypes (net.minecraft.world.damagesource): damage type keys and the types they name.
package net.minecraft.world.damagesource;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class DamageTypes {
    private static final Map<ResourceKey<DamageType>, Holder.Reference<DamageType>> TYPES = new ConcurrentHashMap<>();

    public static final ResourceKey<DamageType> GENERIC = register("generic", "generic", 0.0F);
    public static final ResourceKey<DamageType> f_286979_ = register("generic_kill", "genericKill", 0.0F);
    public static final ResourceKey<DamageType> f_268515_ = register("magic", "magic", 0.0F);
    public static final ResourceKey<DamageType> INDIRECT_MAGIC = register("indirect_magic", "indirectMagic", 0.0F);
    public static final ResourceKey<DamageType> f_268566_ = register("mob_attack", "mob", 0.1F);
    public static final ResourceKey<DamageType> PLAYER_ATTACK = register("player_attack", "player", 0.1F);
    public static final ResourceKey<DamageType> WITHER = register("wither", "wither", 0.0F);
    public static final ResourceKey<DamageType> ON_FIRE = register("on_fire", "onFire", 0.0F);
    public static final ResourceKey<DamageType> HOT_FLOOR = register("hot_floor", "hotFloor", 0.1F);
    public static final ResourceKey<DamageType> DROWN = register("drown", "drown", 0.0F);

    private DamageTypes() {
    }

    private static ResourceKey<DamageType> register(String id, String msgId, float exhaustion) {
        ResourceKey<DamageType> key = ResourceKey.create(Registries.DAMAGE_TYPE, new ResourceLocation("minecraft", id));
        TYPES.put(key, new Holder.Reference<>(key, new DamageType(msgId, exhaustion)));
        return key;
    }

    /**
     * The type a key names. Types of other namespaces come from data packs in the game; here a key
     * met for the first time gets a type whose message id is the key's path.
     */
    public static Holder.Reference<DamageType> holder(ResourceKey<DamageType> key) {
        return TYPES.computeIfAbsent(key, k -> new Holder.Reference<>(k, new DamageType(k.location().getPath())));
    }
}
