// Stand-in for SlashBlade's ConcentrationRankCapabilityProvider (mods.flammpfeil.slashblade.capability.concentrationrank): gives a living entity its rank.
package mods.flammpfeil.slashblade.capability.concentrationrank;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

public class ConcentrationRankCapabilityProvider implements ICapabilitySerializable<CompoundTag> {
    public static final Capability<IConcentrationRank> RANK_POINT = CapabilityConcentrationRank.RANK_POINT;

    private final Rank rank = new Rank();
    private final LazyOptional<IConcentrationRank> holder = LazyOptional.of(() -> rank);

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
        return RANK_POINT.orEmpty(cap, holder);
    }

    @Override
    public CompoundTag serializeNBT() {
        return rank.serializeNBT();
    }

    @Override
    public void deserializeNBT(CompoundTag nbt) {
        rank.deserializeNBT(nbt);
    }

    static class Rank implements IConcentrationRank {
        private long point;
        private long lastUpdate;

        @Override
        public long getRankPoint(long time) {
            return Math.max(0, point - Math.max(0, time - lastUpdate));
        }

        @Override
        public void addRankPoint(long add, long time) {
            point = getRankPoint(time) + add;
            lastUpdate = time;
        }

        @Override
        public CompoundTag serializeNBT() {
            CompoundTag tag = new CompoundTag();
            tag.putLong("rankPoint", point);
            tag.putLong("lastUpdate", lastUpdate);
            return tag;
        }

        @Override
        public void deserializeNBT(CompoundTag nbt) {
            point = nbt.getLong("rankPoint");
            lastUpdate = nbt.getLong("lastUpdate");
        }
    }
}
