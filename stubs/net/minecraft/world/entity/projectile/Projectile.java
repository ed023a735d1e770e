// Stand-in for Minecraft's Projectile (net.minecraft.world.entity.projectile): an entity with an owner that can be shot and hit things.
package net.minecraft.world.entity.projectile;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    @Nullable
    private UUID ownerUUID;
    @Nullable
    private Entity cachedOwner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public void m_5602_(@Nullable Entity owner) {
        this.ownerUUID = owner == null ? null : owner.getUUID();
        this.cachedOwner = owner;
    }

    public void setOwner(@Nullable Entity owner) { m_5602_(owner); }

    /** The owner while it is alive in the world; on the server a removed one is looked up again by UUID. */
    @Nullable
    public Entity m_19749_() {
        if (cachedOwner != null && !cachedOwner.isRemoved()) return cachedOwner;
        if (ownerUUID != null && m_9236_() instanceof ServerLevel level) {
            cachedOwner = level.getEntity(ownerUUID);
            return cachedOwner;
        }
        return null;
    }

    /** Sets the motion along (x, y, z) at the velocity, spread by the inaccuracy, and faces that way. */
    public void m_6686_(double x, double y, double z, float velocity, float inaccuracy) {
        double spread = 0.0172275 * inaccuracy;
        Vec3 dir = new Vec3(x, y, z).m_82541_().m_82520_(
                spread * (random.m_188500_() - random.m_188500_()),
                spread * (random.m_188500_() - random.m_188500_()),
                spread * (random.m_188500_() - random.m_188500_())).m_82490_(velocity);
        m_20256_(dir);
        double horizontal = Math.sqrt(dir.f_82479_ * dir.f_82479_ + dir.f_82481_ * dir.f_82481_);
        m_146922_((float) Math.toDegrees(Math.atan2(dir.f_82479_, dir.f_82481_)));
        m_146926_((float) Math.toDegrees(Math.atan2(dir.f_82480_, horizontal)));
        f_19859_ = m_146908_();
        f_19860_ = m_146909_();
    }

    protected void m_5790_(EntityHitResult result) {
    }
}
