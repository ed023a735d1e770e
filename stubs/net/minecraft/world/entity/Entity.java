// Stand-in for Minecraft's Entity (net.minecraft.world.entity), with Forge's additions: position, motion, rotation, fire, air and removal of anything in a level.
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public abstract class Entity extends CapabilityProvider<Entity> {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();

    private final EntityType<?> type;
    private Level level;
    private int id = ENTITY_COUNTER.incrementAndGet();
    private UUID uuid = UUID.randomUUID();
    protected final RandomSource random = RandomSource.m_216327_();
    protected final SynchedEntityData f_19804_;
    public int f_19797_;
    public int f_19802_;
    public float f_19859_;
    public float f_19860_;
    private float yRot;
    private float xRot;
    private Vec3 position = Vec3.f_82478_;
    private BlockPos blockPosition = BlockPos.ZERO;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private AABB bb;
    private final float eyeHeight;
    private int remainingFireTicks = -1;
    private int airSupply = getMaxAirSupply();
    private boolean invulnerable;
    private boolean shiftKeyDown;
    @Nullable
    private RemovalReason removalReason;
    @Nullable
    private CompoundTag persistentData;

    public Entity(EntityType<?> type, Level level) {
        super(Entity.class);
        this.type = type;
        this.level = level;
        this.eyeHeight = standingEyeHeight(type.getHeight());
        this.f_19804_ = new SynchedEntityData(this);
        m_8097_();
        m_6034_(0, 0, 0);
    }

    protected abstract void m_8097_();

    protected float standingEyeHeight(float height) { return height * 0.85F; }

    public EntityType<?> m_6095_() { return type; }

    public int m_19879_() { return id; }
    public UUID getUUID() { return uuid; }

    public Level m_9236_() { return level; }
    public Level level() { return m_9236_(); }

    /** getServer: the server of the entity's level; null on a client. */
    @Nullable
    public MinecraftServer m_20194_() { return level == null ? null : level.m_7654_(); }
    public void setLevel(Level level) { this.level = level; }

    public RandomSource m_217043_() { return random; }
    public RandomSource getRandom() { return m_217043_(); }

    public DamageSources m_269291_() { return level.m_269111_(); }

    /** Forge's per-entity data for mods. */
    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    // position, size and motion

    public void m_6034_(double x, double y, double z) {
        position = new Vec3(x, y, z);
        blockPosition = BlockPos.containing(x, y, z);
        float w = type.getWidth() / 2.0F;
        bb = new AABB(x - w, y, z - w, x + w, y + type.getHeight(), z + w);
    }

    public void setPos(double x, double y, double z) { m_6034_(x, y, z); }
    public final void m_146884_(Vec3 pos) { m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_); }

    public final Vec3 m_20182_() { return position; }
    public BlockPos m_20183_() { return blockPosition; }
    public final double m_20186_() { return position.f_82480_; }
    public final double getX() { return position.f_82479_; }
    public final double getY() { return m_20186_(); }
    public final double getZ() { return position.f_82481_; }
    public final double getEyeY() { return position.f_82480_ + eyeHeight; }

    public final AABB m_20191_() { return bb; }
    public float m_20205_() { return type.getWidth(); }
    public float m_20206_() { return type.getHeight(); }
    public float m_20192_() { return eyeHeight; }

    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 motion) { this.deltaMovement = motion; }

    // rotation

    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public void m_146926_(float xRot) { this.xRot = xRot; }

    public float m_5675_(float partialTick) {
        return partialTick == 1.0F ? yRot : f_19859_ + partialTick * (yRot - f_19859_);
    }

    public Vec3 m_20154_() { return Vec3.m_82498_(xRot, yRot); }

    // ticking

    public void m_8119_() { baseTick(); }

    /** Remembers last tick's rotation, burns while on fire (1 damage a second). */
    public void baseTick() {
        f_19859_ = yRot;
        f_19860_ = xRot;
        if (level.m_5776_()) {
            m_20095_();
        } else if (remainingFireTicks > 0) {
            // No fire immunity here; in the game fire-immune entities take no burn damage and lose
            // four fire ticks a tick.
            if (remainingFireTicks % 20 == 0 && !m_20077_()) m_6469_(m_269291_().m_269549_(), 1.0F);
            remainingFireTicks--;
        }
        // Standing on a block (feet within 0.2 above a solid one): the block's stepOn.
        BlockPos on = BlockPos.containing(getX(), getY() - 0.2, getZ());
        BlockState below = level.m_8055_(on);
        // In the game stepOn comes from movement while on the ground; here it runs each tick on
        // both sides whenever the block 0.2 below the feet has collision.
        if (below.m_60734_().hasCollision()) below.m_60734_().m_141947_(level, on, below, this);
    }

    // state

    public boolean m_6084_() { return !isRemoved(); }
    public boolean m_6087_() { return false; }
    public boolean m_5833_() { return false; }

    public boolean m_6144_() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean down) { this.shiftKeyDown = down; }
    public boolean m_20161_() { return m_6144_(); }

    /**
     * Only the fluid at the feet block counts here; the game measures lava over the bounding box.
     */
    public boolean m_20077_() { return level.m_6425_(blockPosition).m_205070_(FluidTags.f_13132_); }
    public boolean m_5842_() { return level.m_6425_(BlockPos.containing(getX(), getEyeY(), getZ())).m_205070_(FluidTags.f_13131_); }

    /**
     * Ignores fire immunity and the client's synced burning flag, which the game's isOnFire
     * checks.
     */
    public boolean m_6060_() { return remainingFireTicks > 0; }
    public int m_20094_() { return remainingFireTicks; }
    public void m_7311_(int ticks) { this.remainingFireTicks = ticks; }
    public void m_20095_() { m_7311_(0); }

    public int getMaxAirSupply() { return 300; }
    public int m_20146_() { return airSupply; }
    public void m_20301_(int air) { this.airSupply = air; }

    public boolean m_20147_() { return invulnerable; }
    public void m_20331_(boolean invulnerable) { this.invulnerable = invulnerable; }

    /** Removed entities, and invulnerable ones unless the damage bypasses invulnerability, take no damage. */
    public boolean isInvulnerableTo(DamageSource source) {
        // The game also checks creative-mode sources, fire against fire-immune entities and falls
        // against immune types; none of that is here.
        return isRemoved() || invulnerable && !source.m_269533_(DamageTypeTags.f_268738_);
    }

    /** Plain entities take no damage; LivingEntity overrides. */
    public boolean m_6469_(DamageSource source, float amount) { return false; }

    public void m_6074_() { remove(RemovalReason.KILLED); }

    // removal

    public void m_146870_() { remove(RemovalReason.DISCARDED); }

    public void remove(RemovalReason reason) {
        if (removalReason == null) removalReason = reason;
        invalidateCaps();
    }

    public boolean isRemoved() { return removalReason != null; }

    // drops

    @Nullable
    public ItemEntity m_19983_(ItemStack stack) { return spawnAtLocation(stack, 0.0F); }

    /** Drops the stack at the entity's feet (raised by yOffset). */
    @Nullable
    public ItemEntity spawnAtLocation(ItemStack stack, float yOffset) {
        if (stack.m_41619_() || level.m_5776_()) return null;
        // The game sets a default pickup delay and, in Forge, may add the item to captured drops
        // instead of the level; neither happens here.
        ItemEntity item = new ItemEntity(level, getX(), getY() + yOffset, getZ(), stack);
        level.m_7967_(item);
        return item;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "['" + type + "'/" + id + ", x=" + getX() + ", y=" + getY() + ", z=" + getZ() + "]";
    }

    public enum RemovalReason { KILLED, DISCARDED, UNLOADED_TO_CHUNK, UNLOADED_WITH_PLAYER, CHANGED_DIMENSION }
}
