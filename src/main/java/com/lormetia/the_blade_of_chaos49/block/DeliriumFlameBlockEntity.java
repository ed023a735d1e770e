/*
 * Timed flame: each server tick counts remainingTicks down from 200, gives the delirium flame
 * effect to living entities in the block's space and the block above, and counts each entity the
 * first time any flame reaches it. At zero it drops one delirium_exuviae per counted entity and
 * removes its own block, and the block's removal hook calls the same drop method. Timer and count
 * are saved to and loaded from NBT.
 */
package com.lormetia.the_blade_of_chaos49.block;

import com.lormetia.legendreliclib.lib.util.FastMakeEntityUtil;
import com.lormetia.the_blade_of_chaos49.register.TBCBlockEntity;
import com.lormetia.the_blade_of_chaos49.register.TBCEffect;
import com.lormetia.the_blade_of_chaos49.register.TBCItem;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class DeliriumFlameBlockEntity extends BlockEntity {
    /**
     * Decremented before the check: 200 becomes 199 on the first tick and 0 on the 200th, so
     * effects apply on 199 ticks before it goes out.
     */
    private int remainingTicks = 200;
    private int burnedCount = 0;

    public DeliriumFlameBlockEntity(BlockPos pos, BlockState state) {
        super(TBCBlockEntity.DELIRIUM_FLAME.get(), pos, state);
    }

    public static void tick(Level level, BlockPos pos, BlockState state, DeliriumFlameBlockEntity be) {
        be.serverTick();
    }

    private void serverTick() {
        if (this.f_58857_ == null || this.f_58857_.f_46443_) return;
        if (--this.remainingTicks <= 0) {
            this.extinguish();
            return;
        }
        // The block's own cube stretched one block up, two blocks tall, so entities standing on or
        // inside the flame are both caught.
        AABB aabb = new AABB(this.f_58858_).m_82363_(0, 1, 0);
        for (LivingEntity entity : this.f_58857_.m_6443_(LivingEntity.class, aabb, e -> e.m_6084_() && e.m_6087_())) {
            // Entities already under the effect are skipped, so it is not reapplied every tick
            // while it lasts.
            if (!entity.m_21023_(TBCEffect.DELIRIUM_FLAME.get())) {
                FastMakeEntityUtil.FastEffect(entity, TBCEffect.DELIRIUM_FLAME.get(), 1, 10);
                // The flag lives in the entity's persistent data under one fixed key, so an entity
                // counts once across all flames: a mob walking through two flames raises only the
                // first one's count.
                if (!entity.getPersistentData().m_128471_("the_blade_of_chaos49.delirium_flame_counted")) {
                    entity.getPersistentData().m_128379_("the_blade_of_chaos49.delirium_flame_counted", true);
                    ++this.burnedCount;
                    // Marks the entity dirty so the new count is saved.
                    this.m_6596_();
                }
            }
        }
    }

    /**
     * Raises the count without the per-entity flag check.
     */
    public void incrementCount() {
        ++this.burnedCount;
        this.m_6596_();
    }

    /**
     * Drops one copied stack per counted entity, then zeroes the count. Example: count 3 spawns
     * three single items and resets to 0, so the second call from the block's removal hook after
     * extinguish drops nothing.
     */
    public void dropExuviae() {
        if (this.f_58857_ == null || this.f_58857_.f_46443_) return;
        if (this.burnedCount > 0) {
            ItemStack stack = new ItemStack(TBCItem.delirium_exuviae.get());
            for (int i = 0; i < this.burnedCount; ++i) {
                Block.m_49840_(this.f_58857_, this.f_58858_, stack.m_41777_());
            }
            this.burnedCount = 0;
            this.m_6596_();
        }
    }

    private void extinguish() {
        if (this.f_58857_ == null) return;
        this.dropExuviae();
        // Removing the block triggers the block's removal hook, which calls dropExuviae again,
        // harmless after the count was reset.
        this.f_58857_.m_46961_(this.f_58858_, false);
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128405_("remainingTicks", this.remainingTicks);
        tag.m_128405_("burnedCount", this.burnedCount);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // A missing key reads as 0, so a tag without remainingTicks makes the next tick decrement
        // to -1 and extinguish at once.
        this.remainingTicks = tag.m_128451_("remainingTicks");
        this.burnedCount = tag.m_128451_("burnedCount");
    }
}
