// Stand-in for SlashBlade's Drive (mods.flammpfeil.slashblade.slasharts): launches a drive wave along the user's look.
package mods.flammpfeil.slashblade.slasharts;

import mods.flammpfeil.slashblade.SlashBlade;
import mods.flammpfeil.slashblade.entity.EntityDrive;
import mods.flammpfeil.slashblade.item.ItemSlashBlade;
import mods.flammpfeil.slashblade.util.AttackManager;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Drive {
    /** Spawns the wave; it does not fire DoSlashEvent (effects answering that event call this). */
    public static EntityDrive doSlash(LivingEntity user, float roll, int lifetime, Vec3 centerOffset, boolean critical, double damage, float speed) {
        Level level = user.m_9236_();
        EntityDrive drive = new EntityDrive(SlashBlade.DRIVE, level);
        Vec3 pos = AttackManager.slashPosition(user, centerOffset).m_82549_(user.m_20154_().m_82490_(0.3D));
        drive.m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
        drive.setDamage(damage);
        drive.setSpeed(speed);
        Vec3 look = user.m_20154_();
        drive.m_6686_(look.f_82479_, look.f_82480_, look.f_82481_, speed, 0.0F);
        drive.setLifetime(lifetime);
        AttackManager.prepare(drive, user, user.m_21205_().getCapability(ItemSlashBlade.BLADESTATE).orElse(null), roll, critical);
        level.m_7967_(drive);
        return drive;
    }
}
