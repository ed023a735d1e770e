// Stand-in for SlashBlade's IConcentrationRank (mods.flammpfeil.slashblade.capability.concentrationrank): a living entity's combat rank.
package mods.flammpfeil.slashblade.capability.concentrationrank;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.util.INBTSerializable;

public interface IConcentrationRank extends INBTSerializable<CompoundTag> {
    enum ConcentrationRanks {
        NONE(0), D(1), C(2), B(3), A(4), S(5), SS(6), SSS(7);

        /** Rank points needed per rank step. */
        public static final long POINTS_PER_LEVEL = 100;

        public final int level;

        ConcentrationRanks(int level) {
            this.level = level;
        }

        public static ConcentrationRanks fromPoint(long point) {
            return values()[(int) Math.min(SSS.level, Math.max(0, point / POINTS_PER_LEVEL))];
        }
    }

    /** Points at the given game time: they fall by one per tick after the last gain. */
    long getRankPoint(long time);

    void addRankPoint(long point, long time);

    default ConcentrationRanks getRank(long time) {
        return ConcentrationRanks.fromPoint(getRankPoint(time));
    }

    default int getRankLevel(long time) {
        return getRank(time).level;
    }
}
