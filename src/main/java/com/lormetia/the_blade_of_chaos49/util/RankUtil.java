/*
 * Reads the entity's concentration rank capability, takes the rank at the level's current game
 * time and returns its level number. It returns 0 when the entity lacks the capability.
 */
package com.lormetia.the_blade_of_chaos49.util;

import mods.flammpfeil.slashblade.capability.concentrationrank.CapabilityConcentrationRank;
import mods.flammpfeil.slashblade.capability.concentrationrank.IConcentrationRank;

import net.minecraft.world.entity.LivingEntity;

public class RankUtil {
    public static int getPlayerRank(LivingEntity player) {
        return player.getCapability(CapabilityConcentrationRank.RANK_POINT).map((IConcentrationRank r)->r.getRank(player.level().getGameTime()).level).orElse(0);
    }
}
