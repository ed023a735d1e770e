// Stand-in for SlashBlade's AttackManager (mods.flammpfeil.slashblade.util): spawns a blade's slash arcs.
package mods.flammpfeil.slashblade.util;

import javax.annotation.Nullable;

import mods.flammpfeil.slashblade.SlashBlade;
import mods.flammpfeil.slashblade.capability.concentrationrank.CapabilityConcentrationRank;
import mods.flammpfeil.slashblade.capability.slashblade.ISlashBladeState;
import mods.flammpfeil.slashblade.entity.EntitySlashEffect;
import mods.flammpfeil.slashblade.entity.Projectile;
import mods.flammpfeil.slashblade.event.SlashBladeEvent;
import mods.flammpfeil.slashblade.item.ItemSlashBlade;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;

public class AttackManager {
    /** Fires DoSlashEvent for the user's main-hand blade, then spawns the slash unless the event was cancelled. */
    @Nullable
    public static EntitySlashEffect doSlash(LivingEntity user, float roll, Vec3 centerOffset, boolean mute, boolean critical, double comboRatio) {
        ItemStack blade = user.m_21205_();
        ISlashBladeState state = blade.getCapability(ItemSlashBlade.BLADESTATE).orElse(null);
        SlashBladeEvent.DoSlashEvent event = new SlashBladeEvent.DoSlashEvent(blade, user, roll, comboRatio);
        if (MinecraftForge.EVENT_BUS.post(event)) return null;

        Level level = user.m_9236_();
        EntitySlashEffect slash = new EntitySlashEffect(SlashBlade.SLASH_EFFECT, level);
        Vec3 pos = slashPosition(user, centerOffset);
        slash.m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
        slash.m_146922_(user.m_5675_(0));
        slash.setMute(mute);
        slash.setDamage(comboRatio);
        prepare(slash, user, state, event.getRoll(), critical);
        level.m_7967_(slash);
        return slash;
    }

    /** Where a slash starts: three quarters up the user's eye height, moved by the offset (x sideways, y up, z forwards). */
    public static Vec3 slashPosition(LivingEntity user, Vec3 centerOffset) {
        Vec3 look = user.m_20154_();
        return user.m_20182_().m_82520_(0.0D, user.m_20192_() * 0.75D, 0.0D)
                .m_82549_(VectorHelper.getVectorForRotation(-90.0F, user.m_5675_(0)).m_82490_(centerOffset.f_82480_))
                .m_82549_(VectorHelper.getVectorForRotation(0.0F, user.m_5675_(0) + 90.0F).m_82490_(centerOffset.f_82479_))
                .m_82549_(look.m_82490_(centerOffset.f_82481_));
    }

    /** Sets what every slash takes from its user: owner, roll, critical flag, the blade's colour and the user's rank. */
    public static void prepare(Projectile slash, LivingEntity user, @Nullable ISlashBladeState state, float roll, boolean critical) {
        slash.m_5602_(user);
        slash.setShooter(user);
        slash.setRotationRoll(roll);
        slash.setIsCritical(critical);
        if (state != null) slash.setColor(state.getColorCode());
        long time = user.m_9236_().m_46467_();
        user.getCapability(CapabilityConcentrationRank.RANK_POINT).ifPresent(r -> slash.setRank(r.getRankLevel(time)));
    }
}
