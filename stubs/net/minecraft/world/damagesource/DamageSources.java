// Stand-in for Minecraft's DamageSources (net.minecraft.world.damagesource): makers of the damage sources of a level.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    /**
     * Unknown keys get a new type here, where the game's registry lookup throws.
     */
    public DamageSource source(ResourceKey<DamageType> key) {
        return new DamageSource(DamageTypes.holder(key));
    }

    public DamageSource source(ResourceKey<DamageType> key, @Nullable Entity entity) {
        return new DamageSource(DamageTypes.holder(key), entity);
    }

    public DamageSource source(ResourceKey<DamageType> key, @Nullable Entity direct, @Nullable Entity causing) {
        return new DamageSource(DamageTypes.holder(key), direct, causing);
    }

    /**
     * New source per call here; the game builds these once and reuses them.
     */
    public DamageSource m_269264_() { return source(DamageTypes.GENERIC); }
    public DamageSource m_287172_() { return source(DamageTypes.f_286979_); }
    public DamageSource m_269425_() { return source(DamageTypes.f_268515_); }
    public DamageSource m_269251_() { return source(DamageTypes.WITHER); }
    public DamageSource m_269549_() { return source(DamageTypes.ON_FIRE); }
    public DamageSource m_269047_() { return source(DamageTypes.HOT_FLOOR); }

    public DamageSource m_269075_(Player attacker) { return source(DamageTypes.PLAYER_ATTACK, attacker); }
    public DamageSource m_269333_(LivingEntity attacker) { return source(DamageTypes.f_268566_, attacker); }
    public DamageSource m_269104_(Entity direct, @Nullable Entity causing) { return source(DamageTypes.INDIRECT_MAGIC, direct, causing); }
}
