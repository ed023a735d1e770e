// Stand-in for SlashBlade's EntityDrive (mods.flammpfeil.slashblade.entity): a flying slash wave that moves by its motion each tick.
package mods.flammpfeil.slashblade.entity;

import javax.annotation.Nullable;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class EntityDrive extends Projectile {
    private float speed = 1.5F;

    public EntityDrive(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    /** Hits the first entity on this tick's path (onHitEntity), then moves by the motion. */
    @Override
    public void m_8119_() {
        Vec3 from = m_20182_(), to = from.m_82549_(m_20184_());
        EntityHitResult hit = getRayTrace(from, to);
        if (hit != null) m_5790_(hit);
        m_146884_(to);
        super.m_8119_();
    }

    /** A living thing hit is hurt as by the shooter's slash. */
    @Override
    protected void m_5790_(EntityHitResult result) {
        if (result.m_82443_() instanceof LivingEntity target) hitEntity(target);
    }

    /** The first living, pickable entity other than the shooter the path from -> meets. */
    @Nullable
    public EntityHitResult getRayTrace(Vec3 from, Vec3 to) {
        return ProjectileUtil.m_37304_(m_9236_(), this, from, to, m_20191_().m_82369_(m_20184_()).m_82400_(1.0D),
                e -> e.m_6084_() && e.m_6087_() && e != getShooter());
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }
}
