/*
 * Performs a special slash that acts only for players. It sets m_21153_ to half of m_21223_ and
 * applies LReffect.UnHeal to the caster. Every other living entity in a box grown by 9 gets
 * MobEffects.f_19597_. On the side where m_5776_ is false, a BladeFlashEntity is spawned;
 * spawnBladeFlash positions, aims and configures that flash before adding it to the level.
 */
package com.lormetia.the_blade_of_chaos49.sa;

import com.lormetia.legendreliclib.effect.LReffect;
import com.lormetia.legendreliclib.lib.util.FastMakeEntityUtil;
import com.lormetia.the_blade_of_chaos49.entity.BladeFlashEntity;
import com.lormetia.the_blade_of_chaos49.register.TBCEntity;

import mods.flammpfeil.slashblade.capability.concentrationrank.ConcentrationRankCapabilityProvider;
import mods.flammpfeil.slashblade.util.KnockBacks;
import mods.flammpfeil.slashblade.util.VectorHelper;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class DontSee {
    public static void doSlash(LivingEntity entityIn) {
        if (entityIn instanceof Player player){
            // Halving applies at any value, so 20 becomes 10 and 1 becomes 0.5.
            player.m_21153_(player.m_21223_() * 0.5f);
            FastMakeEntityUtil.FastEffect(entityIn, LReffect.UnHeal.get(), 1, 9);

            player.m_9236_().m_45976_(LivingEntity.class,player.m_20191_().m_82400_(9.0)).forEach(living -> {
                if (living!=player) {
                    FastMakeEntityUtil.FastEffect(living, MobEffects.f_19597_, 5, 9);
                }
            });
            if (!player.m_9236_().m_5776_()){
                spawnBladeFlash(player);
            }

        }

    }
    private static void spawnBladeFlash(Player playerIn) {
        Vec3 centerOffset = Vec3.f_82478_;
        Vec3 lookAngle = playerIn.m_20154_();
        // The start point is 0.75 of m_20192_ above the player's position, then 0.3 along the look
        // vector.
        Vec3 pos = playerIn.m_20182_()
                .m_82520_(0.0,playerIn.m_20192_() * 0.75,0.0)
                .m_82549_(lookAngle.m_82490_(0.3F));

        // The extra offsets scale with centerOffset's components. The y part runs along the vector
        // for pitch -90. The z part runs sideways at yaw plus 90 and again along the look vector.
        pos = pos.m_82549_(VectorHelper.getVectorForRotation(-90.0F,
                playerIn.m_5675_(0)).m_82490_(centerOffset.f_82480_)
        )
                .m_82549_(VectorHelper.getVectorForRotation(0,
                        playerIn.m_5675_(0) + 90).m_82490_(centerOffset.f_82481_)
                )
                .m_82549_(lookAngle.m_82490_(centerOffset.f_82481_));

        BladeFlashEntity drive = new BladeFlashEntity(TBCEntity.BladeFlash.get(), playerIn.m_9236_());
        drive.m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
        drive.setDamage(1);
        drive.setSpeed(0.1F);

        Vec3 resultAngle = lookAngle.m_82524_(0);

        // setSpeed must come before this call, because the speed passed here is read back through
        // drive.getSpeed().
        drive.m_6686_(
                resultAngle.f_82479_,
                resultAngle.f_82480_,
                resultAngle.f_82481_,
                drive.getSpeed(),
                0.0f);
        drive.m_5602_(playerIn);
        drive.setRotationRoll(90.0f);
        drive.setColor(0xFFFFFF);
        drive.setIsCritical(false);

        drive.setKnockBack(KnockBacks.cancel);
        drive.setLifetime(80);

        // The rank is set only when the player has the RANK_POINT capability, using the level at
        // the current m_46467_ value.
        playerIn.getCapability(ConcentrationRankCapabilityProvider.RANK_POINT).ifPresent(c ->
                drive.setRank(c.getRankLevel(playerIn.m_9236_().m_46467_())));

        playerIn.m_9236_().m_7967_(drive);
    }
}
