/*
 * Projectile that damages the living entities around it once and then removes itself when its tick
 * counter reaches a set lifetime. Its maximum scale, lifetime, damage and colour are kept in four
 * SynchedEntityData keys. Each key gets a default in m_8097_ and is read and written through a
 * getter and setter pair. m_8119_ uses only the damage and lifetime keys; the scale and colour
 * values are stored and returned but not used in this class.
 */
package com.lormetia.the_blade_of_chaos49.entity;

import com.lormetia.legendreliclib.lib.util.FastMakeEntityUtil;

import java.util.List;

import mods.flammpfeil.slashblade.entity.Projectile;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class AuraRingEntity extends Projectile {

    /**
     * Each key is created once for this class with a float or int serializer, and m_8097_ gives
     * each one its default value.
     */
    private static final EntityDataAccessor<Float> MAX_SCALE =
            SynchedEntityData.m_135353_(AuraRingEntity.class, EntityDataSerializers.f_135029_);

    private static final EntityDataAccessor<Float> LIFE_TIME =
            SynchedEntityData.m_135353_(AuraRingEntity.class, EntityDataSerializers.f_135029_);

    private static final EntityDataAccessor<Float> DAMAGE =
            SynchedEntityData.m_135353_(AuraRingEntity.class, EntityDataSerializers.f_135029_);

    private static final EntityDataAccessor<Integer> COLOR =
            SynchedEntityData.m_135353_(AuraRingEntity.class, EntityDataSerializers.f_135028_);

    private static final float BASE_SCALE = 0.01F;
    private static final float DEFAULT_MAX_SCALE = 0.03F;
    private static final float DEFAULT_LIFE_TIME = 10.0F;
    private static final double HIT_RADIUS = 9.0D;
    private static final int DEFAULT_COLOR = 0xFFFFFF;

    /**
     * Set before the first damage pass, so the hit happens at most once per entity even though
     * m_8119_ is called again and again. It is a plain field: it is not in the synched data and is
     * not saved here.
     */
    private boolean damageDone;

    public AuraRingEntity(EntityType<? extends Projectile> entityTypeIn, Level worldIn) {
        super(entityTypeIn, worldIn);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(MAX_SCALE, DEFAULT_MAX_SCALE);
        this.f_19804_.m_135372_(LIFE_TIME, DEFAULT_LIFE_TIME);
        this.f_19804_.m_135372_(DAMAGE, 0.0F);
        this.f_19804_.m_135372_(COLOR, DEFAULT_COLOR);
    }

    public int getColor() {
        return this.f_19804_.m_135370_(COLOR);
    }

    public void setColor(int value) {
        this.f_19804_.m_135381_(COLOR, value);
    }

    public float getMaxScale() {
        return this.f_19804_.m_135370_(MAX_SCALE);
    }

    public void setMaxScale(float value) {
        this.f_19804_.m_135381_(MAX_SCALE, value);
    }

    public float getRingLifeTime() {
        return this.f_19804_.m_135370_(LIFE_TIME);
    }

    public void setRingLifeTime(float value) {
        this.f_19804_.m_135381_(LIFE_TIME, value);
    }

    /**
     * Damage is stored as a float, so setRingDamage narrows the double and this getter widens it
     * again. The default of 0 means the ring never hits.
     */
    public double getRingDamage() {
        return this.f_19804_.m_135370_(DAMAGE);
    }

    public void setRingDamage(double value) {
        this.f_19804_.m_135381_(DAMAGE, (float) value);
    }

    public float getBaseScale() {
        return BASE_SCALE;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        if (this.m_9236_().m_5776_()) {
            return;
        }

        // 伤害只触发一次
        if (this.getRingDamage() != 0 && !this.damageDone) {
            this.damageDone = true;

            // Targets come from the box of m_20191_ passed through m_82400_ with HIT_RADIUS (9).
            // The filter leaves out the owner from m_19749_ and any entity for which m_6084_ is
            // false.
            List<LivingEntity> targets = this.m_9236_().m_6443_(
                    LivingEntity.class,
                    this.m_20191_().m_82400_(HIT_RADIUS),
                    e -> e != this.m_19749_() && e.m_6084_()
            );

            for (LivingEntity target : targets) {
                // When the owner is not a LivingEntity, or is absent, each target is passed as its
                // own attacker, so FastHurt always gets a non-null attacker.
                LivingEntity attacker = this.m_19749_() instanceof LivingEntity living
                        ? living
                        : target;

            FastMakeEntityUtil.FastHurt(target,attacker,(float) this.getRingDamage(), DamageTypes.f_268515_);
            }
        }
        // The int f_19797_ is compared with the float lifetime, so with the default 10 the entity
        // is removed on the first tick where the counter is 10 or more. When m_5776_ is true the
        // method has already returned, so removal only happens on the other side.
        if (this.f_19797_ >= this.getRingLifeTime()) {
            this.m_146870_();
        }
    }
}
