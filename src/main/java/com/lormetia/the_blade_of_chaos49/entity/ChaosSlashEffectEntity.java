/*
 * EntitySlashEffect subclass with no behaviour of its own. It gives a separate type, which
 * JoinLevelEvent spawns in place of a plain slash effect for matching blades.
 */
package com.lormetia.the_blade_of_chaos49.entity;

import mods.flammpfeil.slashblade.entity.EntitySlashEffect;
import mods.flammpfeil.slashblade.entity.Projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class ChaosSlashEffectEntity extends EntitySlashEffect {

    public ChaosSlashEffectEntity(EntityType<? extends Projectile> entityTypeIn, Level worldIn) {
        super(entityTypeIn, worldIn);
    }
}
