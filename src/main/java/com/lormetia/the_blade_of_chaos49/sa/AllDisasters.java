/*
 * Performs a special slash for a living entity in three steps. First comes a SuperSlash whose roll
 * and damage multiplier depend on the RankUtil rank. Next, direct damage goes to every other
 * living entity in a box sized by reach. Last, m_6103_ gets a capped top-up.
 */
package com.lormetia.the_blade_of_chaos49.sa;

import com.lormetia.legendreliclib.lib.util.FastMakeEntityUtil;
import com.lormetia.the_blade_of_chaos49.sa.old.SuperSlash;
import com.lormetia.the_blade_of_chaos49.util.RankUtil;

import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;

public class AllDisasters {
    public static void doSlash(LivingEntity entityIn) {
        // Ranks up to 5 get roll 60 and multiplier 4, while higher ranks keep roll 0 and get
        // multiplier 6.
        float roll = 0;
        float damage;
        if (RankUtil.getPlayerRank(entityIn) <= 5){
            roll = 60;
            damage = 4F;
        } else {
            damage = 6F;
        }
        SuperSlash.doSlash(entityIn, roll, Vec3.f_82478_, false, false, damage);
        // The box is the entity's bounds grown by its reach on every side. For example, f_22281_
        // of 10 with multiplier 6 deals 60 to each target.
        entityIn.m_9236_().m_45976_(LivingEntity.class, entityIn.m_20191_().m_82400_(entityIn.m_21133_(ForgeMod.ENTITY_REACH.get()))).forEach(entity ->{
            if (entity != entityIn){
                FastMakeEntityUtil.FastHurt(entity, entityIn, (float) entityIn.m_21133_(Attributes.f_22281_) * damage, DamageTypes.f_268515_);
            }
        });

        // The top-up only runs below 80% of m_21233_ and stops there, e.g. 20 gives a limit of 16,
        // and 15 + 1.6×10 gives 16.
        if (entityIn.m_6103_() < entityIn.m_21233_() * 0.8){
            entityIn.m_7911_(Math.min(entityIn.m_21233_() * 0.8F, entityIn.m_6103_() + (float) (entityIn.m_21133_(Attributes.f_22281_) * 1.6)));
        }

    }
}
