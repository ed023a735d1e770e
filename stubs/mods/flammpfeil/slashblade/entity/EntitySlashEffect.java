// Stand-in for SlashBlade's EntitySlashEffect (mods.flammpfeil.slashblade.entity): the arc a blade's slash leaves, held in place for its lifetime.
package mods.flammpfeil.slashblade.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class EntitySlashEffect extends Projectile {
    private float rotationOffset;
    private boolean mute;
    private float baseSize = 1.0F;
    private boolean noClip = true;
    private boolean indirect;
    private boolean cycleHit;

    public EntitySlashEffect(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    /**
     * On its first tick (each tick if it cycles hits) it hits the living things within 3 × its size of it, its
     * shooter aside; as SlashBlade's forced area attack, each target's invulnerable time is cleared first, so
     * back-to-back slashes all land.
     */
    @Override
    public void m_8119_() {
        if (!m_9236_().m_5776_() && (f_19797_ == 1 || cycleHit)) {
            Vec3 at = m_20182_();
            m_9236_().m_6443_(LivingEntity.class, new AABB(at, at).m_82400_(3 * baseSize), e -> e.m_6084_() && e != getShooter()).forEach(target -> {
                target.f_19802_ = 0;
                hitEntity(target);
            });
        }
        super.m_8119_();
    }

    public float getRotationOffset() {
        return rotationOffset;
    }

    public void setRotationOffset(float offset) {
        this.rotationOffset = offset;
    }

    public boolean getMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public float getBaseSize() {
        return baseSize;
    }

    public void setBaseSize(float size) {
        this.baseSize = size;
    }

    public boolean isNoClip() {
        return noClip;
    }

    public void setNoClip(boolean noClip) {
        this.noClip = noClip;
    }

    public boolean getIndirect() {
        return indirect;
    }

    public void setIndirect(boolean indirect) {
        this.indirect = indirect;
    }

    public boolean doCycleHit() {
        return cycleHit;
    }

    public void setCycleHit(boolean cycleHit) {
        this.cycleHit = cycleHit;
    }
}
