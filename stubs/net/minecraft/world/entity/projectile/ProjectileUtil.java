// Stand-in for Minecraft's ProjectileUtil (net.minecraft.world.entity.projectile): entity ray tests for projectiles.
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public final class ProjectileUtil {
    private ProjectileUtil() {
    }

    /** The entity in the box, other than the shooter and passing the filter, whose box (grown by 0.3) the segment from -> to meets first. */
    @Nullable
    public static EntityHitResult m_37304_(Level level, Entity shooter, Vec3 from, Vec3 to, AABB box, Predicate<Entity> filter) {
        double best = Double.MAX_VALUE;
        Entity hit = null;
        for (Entity e : level.m_6443_(Entity.class, box, e -> e != shooter && filter.test(e))) {
            Optional<Vec3> at = e.m_20191_().m_82400_(0.3).clip(from, to);
            if (at.isPresent() && from.distanceToSqr(at.get()) < best) {
                best = from.distanceToSqr(at.get());
                hit = e;
            }
        }
        return hit == null ? null : new EntityHitResult(hit);
    }
}
