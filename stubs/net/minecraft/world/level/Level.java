// Stand-in for Minecraft's Level (net.minecraft.world.level): a world holding block states, block entities and entities in plain maps.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public abstract class Level implements BlockGetter {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, new ResourceLocation("overworld"));
    public static final ResourceKey<Level> NETHER = ResourceKey.create(Registries.DIMENSION, new ResourceLocation("the_nether"));
    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    protected final Map<BlockPos, BlockState> blockStates = new HashMap<>();
    protected final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    protected final Map<Integer, Entity> entities = new LinkedHashMap<>();
    private final DamageSources damageSources = new DamageSources();
    protected long gameTime;
    /** Sky light reaching every position (0-15); block light comes from the block's light emission. */
    protected int skyLight = 15;

    protected Level(boolean isClientSide) {
        this.f_46443_ = isClientSide;
    }

    public boolean m_5776_() { return f_46443_; }

    @Nullable
    public MinecraftServer m_7654_() { return null; }

    public long getGameTime() { return gameTime; }
    public long m_46467_() { return getGameTime(); }

    public DamageSources m_269111_() { return damageSources; }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return blockStates.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    /**
     * Stores the state; on the server a replaced block gets onRemove (on a client a replaced block only
     * loses its block entity), a new EntityBlock gets its block entity; flag 2 sends the change to the clients.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        if (state.m_60795_()) blockStates.remove(pos);
        else blockStates.put(pos, state);
        if (!f_46443_) old.onRemove(this, pos, state, false);
        else if (old.hasBlockEntity() && !old.m_60713_(state.m_60734_())) removeBlockEntity(pos);
        if (state.m_60734_() instanceof EntityBlock eb && !blockEntities.containsKey(pos)) {
            BlockEntity be = eb.m_142194_(pos, state);
            if (be != null) setBlockEntity(be);
        }
        if ((flags & 2) != 0) m_7260_(pos, old, state, flags);
        return true;
    }

    /** Sends the block at pos, with its block entity's update packet, to the clients; a level with none does nothing. */
    public void m_7260_(BlockPos pos, BlockState old, BlockState now, int flags) {
    }

    public boolean m_46961_(BlockPos pos, boolean isMoving) {
        return m_7731_(pos, m_6425_(pos).createLegacyBlock(), 3);
    }

    @Nullable
    @Override
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    public void setBlockEntity(BlockEntity be) {
        be.setLevel(this);
        blockEntities.put(be.getBlockPos(), be);
    }

    public void removeBlockEntity(BlockPos pos) {
        BlockEntity be = blockEntities.remove(pos);
        if (be != null) be.setRemoved();
    }

    /** Brightest of the sky light (if it reaches pos) and the light the block at pos gives off. */
    public int m_46803_(BlockPos pos) {
        return Math.max(m_45527_(pos) ? skyLight : 0, m_8055_(pos).getLightEmission());
    }

    /** No solid block above pos (up to build height 320): the sky light reaches it. */
    public boolean m_45527_(BlockPos pos) {
        for (BlockPos p = pos.m_7494_(); p.m_123342_() < 320; p = p.m_7494_()) if (m_8055_(p).m_60734_().hasCollision()) return false;
        return true;
    }

    /** Game time +1, each entity ticked (tickCount +1, then its tick), removed ones dropped, block entity tickers run. */
    public void tick() {
        gameTime++;
        for (Entity e : new ArrayList<>(entities.values())) {
            if (e.isRemoved()) continue;
            e.f_19797_++;
            e.m_8119_();
        }
        entities.values().removeIf(Entity::isRemoved);
        for (BlockEntity be : new ArrayList<>(blockEntities.values())) {
            if (!be.isRemoved()) tickBlockEntity(be);
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tickBlockEntity(T be) {
        BlockState state = be.getBlockState();
        if (!(state.m_60734_() instanceof EntityBlock eb)) return;
        BlockEntityTicker<T> ticker = eb.m_142354_(this, state, (BlockEntityType<T>) be.getType());
        if (ticker != null) ticker.tick(this, be.getBlockPos(), state, be);
    }

    public boolean addFreshEntity(Entity entity) {
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this))) return false;
        entities.put(entity.m_19879_(), entity);
        return true;
    }
    public boolean m_7967_(Entity entity) { return addFreshEntity(entity); }

    @Nullable
    /** A removed entity is gone at once, as from the game's entity lookup. */
    public Entity m_6815_(int id) {
        Entity e = entities.get(id);
        return e == null || e.isRemoved() ? null : e;
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities.values()) {
            if (type.isInstance(e) && !e.isRemoved() && e.m_20191_().intersects(box) && filter.test(type.cast(e))) {
                found.add(type.cast(e));
            }
        }
        return found;
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return m_6443_(type, box, e -> true);
    }
}
