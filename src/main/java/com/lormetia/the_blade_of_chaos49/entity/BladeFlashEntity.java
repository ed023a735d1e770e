/*
 * EntityDrive subclass that speeds up along its heading and damages living entities by two paths:
 * a sweep every four ticks in m_8119_, and per-target hits in m_5790_ with a cooldown for each
 * target. Both paths take the owner's Attributes.f_22281_ value as the damage, or 1 when the owner
 * is not living. They add a further multiple of it when the target has the TBCEffect vulnerability
 * effect. The speed and the map of last hit ticks are instance fields, shared by the tick method
 * and the hit method.
 */
package com.lormetia.the_blade_of_chaos49.entity;

import com.lormetia.the_blade_of_chaos49.register.TBCEffect;

import java.util.HashMap;
import java.util.Map;

import mods.flammpfeil.slashblade.entity.EntityDrive;
import mods.flammpfeil.slashblade.entity.Projectile;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class BladeFlashEntity extends EntityDrive {

    private static final float BASE_SPEED = 0.01F;
    private static final int ACCEL_INTERVAL_TICKS = 2;
    private static final int HIT_COOLDOWN_TICKS = 4;

    /**
     * Maps each target's m_19879_ value to the f_19797_ count of its last hit by m_5790_. Entries
     * are only added or overwritten, never removed here.
     */
    private final Map<Integer, Integer> lastHitTick = new HashMap<>();
    /**
     * Starts at BASE_SPEED and only ever increases; nothing in this class resets it.
     */
    private float currentSpeed = BASE_SPEED;

    public BladeFlashEntity(EntityType<? extends Projectile> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public void m_8119_() {
        if (!this.m_9236_().m_5776_()) {
            // 每 2 tick 加速一次
            if (this.f_19797_ % ACCEL_INTERVAL_TICKS == 0) {
                currentSpeed += getSpeed();
            }

            Vec3 motion = this.m_20184_();
            // If m_82556_ of the motion is at or below 1.0E-6, the direction comes from the two
            // rotation values instead of the motion. The chosen direction then gets currentSpeed,
            // so only the heading carries over from the old motion.
            Vec3 direction = motion.m_82556_() > 1.0E-6
                    ? motion.m_82541_()
                    : Vec3.m_82498_(this.m_146909_(), this.m_146908_());

            this.m_20256_(direction.m_82490_(currentSpeed));
        }

        // 每 4 tick
        if (this.f_19797_ % HIT_COOLDOWN_TICKS == 0) {
            this.m_9236_().m_45976_(LivingEntity.class, this.m_20191_().m_82400_(2.0D))
                    .forEach(target -> {
                        // Only the owner from m_19749_ is left out here; getShooter() is not
                        // checked on this path.
                        if (target != this.m_19749_()) {
                            LivingEntity owner = this.m_19749_() instanceof LivingEntity living ? living : null;

                            float attack = owner != null
                                    ? (float) owner.m_21133_(Attributes.f_22281_)
                                    : 1.0F;

                            float damage = attack;

                            MobEffectInstance vulnerability =
                                    target.m_21124_(TBCEffect.vulnerability.get());

                            if (vulnerability != null) {
                                // The bonus is attack times (m_19564_ + 1). With an attack of 6
                                // and an m_19564_ of 1, damage is 6 + 6 * 2 = 18.
                                damage += attack * (vulnerability.m_19564_() + 1);
                            }

                            // f_19802_ is set to 0 right before every m_6469_ call, in both damage
                            // paths.
                            target.f_19802_ = 0;

                            target.m_6469_(
                                    this.m_269291_().m_269104_(this, owner),
                                    damage
                            );
                        }
                    });
        }

        // The parent's m_8119_ runs after the motion is set and the sweep is done, so it sees the
        // motion set above for this tick.
        super.m_8119_();
    }

    /**
     * Unlike the sweep, this filter compares against getShooter() and not m_19749_.
     */
    public EntityHitResult getRayTrace(Vec3 from, Vec3 to) {
        return ProjectileUtil.m_37304_(
                this.m_9236_(),
                this,
                from,
                to,
                this.m_20191_().m_82369_(this.m_20184_()).m_82400_(1.0D),
                e -> !e.m_5833_() && e.m_6084_() && e.m_6087_() && e != this.getShooter()
        );
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        Entity target = result.m_82443_();

        if (target == null) {
            return;
        }

        // Both the owner and the shooter are checked, because the two can be different entities.
        if (target == this.m_19749_() || target == this.getShooter()) {
            return;
        }

        Integer lastTick = lastHitTick.get(target.m_19879_());

        // A repeat hit is skipped until HIT_COOLDOWN_TICKS have passed. A target hit at count 10
        // is ignored at 13 and hit again at 14.
        if (lastTick != null && this.f_19797_ - lastTick < HIT_COOLDOWN_TICKS) {
            return;
        }

        // The tick is recorded before damage is applied, so the cooldown starts even if m_6469_
        // turns the hit down.
        lastHitTick.put(target.m_19879_(), this.f_19797_);

        LivingEntity owner = this.m_19749_() instanceof LivingEntity living ? living : null;

        float attack = owner != null
                ? (float) owner.m_21133_(Attributes.f_22281_)
                : 1.0F;

        float damage = attack;

        // Only living targets are checked for the vulnerability effect; any other entity takes the
        // base attack.
        if (target instanceof LivingEntity livingTarget) {
            MobEffectInstance vulnerability =
                    livingTarget.m_21124_(TBCEffect.vulnerability.get());

            if (vulnerability != null) {
                damage += attack * (vulnerability.m_19564_() + 1);
            }
        }

        target.f_19802_ = 0;

        target.m_6469_(
                this.m_269291_().m_269104_(this, owner),
                damage
        );
    }
}
