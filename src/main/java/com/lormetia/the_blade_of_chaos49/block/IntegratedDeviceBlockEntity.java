/*
 * Runs a crafting device with nine single-item slots and a limited number of uses. tryStartRitual
 * checks the blocks under the device and the slot contents against two recipes; on a match it
 * records the ritual and sets a 60-tick timer. The static tick counts that timer down on the
 * server and then calls completeCraft. completeCraft checks the inputs again, changes the world or
 * drops a product, empties the slots and spends a use through tryUse. The timer, ritual kind,
 * target and centre are shared state across these steps, and they are saved and sent to the client
 * together with the inventory.
 */
package com.lormetia.the_blade_of_chaos49.block;

import com.lormetia.the_blade_of_chaos49.register.TBCBlock;
import com.lormetia.the_blade_of_chaos49.register.TBCBlockEntity;
import com.lormetia.the_blade_of_chaos49.register.TBCItem;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.Tags;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class IntegratedDeviceBlockEntity extends BlockEntity {

    /**
     * Starts at 10, and each completed ritual spends one use; when the count reaches 0 the device
     * destroys its own block.
     */
    private int remainingUses = 10;
    /**
     * Ticks left in the running ritual; any value above 0 means a ritual is in progress and stops
     * a new one from starting.
     */
    private int craftTimer = 0;
    /**
     * Core block directly below the device for the running ritual; null when idle.
     */
    private BlockPos craftCenter = null;
    private boolean isTaintedRitual = false;
    /**
     * Aggregate kind for the contaminant ritual, one of alpha, beta, gamma or omega; empty when
     * idle or during the tainted ritual.
     */
    private String targetAggregate = "";

    /**
     * Every slot holds at most one item, so a full inventory holds exactly nine items.
     */
    private final ItemStackHandler inventory = new ItemStackHandler(9) {
        @Override
        public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
            // A slot already holding the same item rejects the whole stack
            ItemStack current = getStackInSlot(slot);
            if (!current.m_41619_() && current.m_150930_(stack.m_41720_())) {
                return stack.m_41777_();
            }
            // The slot limit of one decides how much is taken; the rest goes back to the caller.
            return super.insertItem(slot, stack, simulate);
        }

        @Override
        public ItemStack extractItem(int slot, int amount, boolean simulate) {
            // Ignores the requested amount and takes at most one item, which matches the slot
            // limit.
            return super.extractItem(slot, 1, simulate);
        }

        @Override
        public int getSlotLimit(int slot) {
            return 1;
        }

        @Override
        protected void onContentsChanged(int slot) {
            // Marks the block entity as changed so the new slot contents are saved.
            m_6596_();
            // Sends the update packet, so the client's renderer draws the new slots.
            if (f_58857_ != null) f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
        }
    };

    /**
     * Hands out the same handler for every capability request until invalidateCaps ends it.
     */
    private final LazyOptional<ItemStackHandler> inventoryOptional = LazyOptional.of(() -> inventory);

    public IntegratedDeviceBlockEntity(BlockPos pos, BlockState state) {
        super(TBCBlockEntity.INTEGRATED_DEVICE.get(), pos, state);
    }

    public ItemStackHandler getInventory() {
        return inventory;
    }

    public int getCraftTimer() {
        return craftTimer;
    }

    public boolean isCrafting() {
        return craftTimer > 0;
    }

    public boolean tryUse() {
        // Returns false once no uses remain, so the count never drops below 0.
        if (remainingUses <= 0) return false;
        remainingUses--;
        m_6596_();
        if (remainingUses <= 0) {
            // At 0 the device's own block is destroyed without drops; for a fresh device, this
            // happens at the tenth completed ritual.
            if (f_58857_ != null) f_58857_.m_46961_(f_58858_, false);
        }
        return true;
    }

    /**
     * Adds one use and cancels any running ritual without consuming its inputs, which stay in the
     * slots.
     */
    public void repair() {
        remainingUses += 1;
        craftTimer = 0;
        craftCenter = null;
        isTaintedRitual = false;
        targetAggregate = "";
        m_6596_();
    }

    public int getRemainingUses() {
        return remainingUses;
    }

    public static void tick(Level level, BlockPos pos, BlockState state, IntegratedDeviceBlockEntity be) {
        // Counts down only on the server, so completeCraft never runs on a client.
        if (level.f_46443_) return;
        if (be.craftTimer > 0) {
            be.craftTimer--;
            // Starting at 60, the timer reaches 0 on the 60th server tick, and the ritual
            // completes then.
            if (be.craftTimer <= 0) {
                be.completeCraft();
            }
        }
    }

    public boolean tryStartRitual() {
        // Fails on the client, on a device with no uses left, or while a ritual is already
        // counting down.
        if (f_58857_ == null || f_58857_.f_46443_) return false;
        if (remainingUses <= 0) return false;
        if (craftTimer > 0) return false;

        // Tried in this order; both cannot match at once, because each needs a different core
        // block under the device.
        if (checkTaintedCoreRitual()) return true;
        if (checkContaminantCoreRitual()) return true;

        return false;
    }

    private boolean checkTaintedCoreRitual() {
        BlockPos below = f_58858_.m_7495_();
        // The device must sit at the centre of a 3x3 layer of fusion_core blocks; the loop checks
        // all nine positions, the centre included.
        if (f_58857_.m_8055_(below).m_60734_() != TBCBlock.fusion_core.get()) return false;
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                if (f_58857_.m_8055_(below.m_7918_(x, 0, z)).m_60734_() != TBCBlock.fusion_core.get()) return false;
            }
        }

        int muCount = 0;
        // Every non-empty slot must hold a contaminant_mu and exactly one must be present, so any
        // other item in any slot cancels the match.
        for (int i = 0; i < 9; i++) {
            ItemStack stack = inventory.getStackInSlot(i);
            if (stack.m_41619_()) continue;
            if (!stack.m_150930_(TBCItem.contaminant_mu.get()) || stack.m_41613_() != 1) return false;
            muCount++;
        }
        if (muCount != 1) return false;

        // 60 ticks is three seconds at the normal 20 ticks per second.
        craftTimer = 60;
        craftCenter = below;
        isTaintedRitual = true;
        targetAggregate = "";
        m_6596_();
        return true;
    }

    private boolean checkContaminantCoreRitual() {
        BlockPos below = f_58858_.m_7495_();
        // Needs a tainted_fusion_core under the device, which is the block the tainted ritual
        // leaves at its centre.
        if (f_58857_.m_8055_(below).m_60734_() != TBCBlock.tainted_fusion_core.get()) return false;

        Block aggregateType = null;
        String aggName = "";
        BlockPos[] around = {
            below.m_7918_(-1, 0, -1), below.m_7918_(0, 0, -1), below.m_7918_(1, 0, -1),
            below.m_7918_(-1, 0, 0), below.m_7918_(1, 0, 0),
            below.m_7918_(-1, 0, 1), below.m_7918_(0, 0, 1), below.m_7918_(1, 0, 1)
        };

        // The first neighbour fixes the aggregate kind, and every later neighbour must be that
        // same block. For example, eight aggregate_beta blocks give the target beta, while seven
        // beta and one gamma fail.
        for (BlockPos p : around) {
            Block b = f_58857_.m_8055_(p).m_60734_();
            if (aggregateType == null) {
                if (b == TBCBlock.aggregate_alpha.get()) { aggregateType = b; aggName = "alpha"; }
                else if (b == TBCBlock.aggregate_beta.get()) { aggregateType = b; aggName = "beta"; }
                else if (b == TBCBlock.aggregate_gamma.get()) { aggregateType = b; aggName = "gamma"; }
                else if (b == TBCBlock.aggregate_omega.get()) { aggregateType = b; aggName = "omega"; }
                else return false;
            } else if (b != aggregateType) {
                return false;
            }
        }

        if (aggregateType == null) return false;

        int discordantCount = 0;
        int mineralCount = 0;
        for (int i = 0; i < 9; i++) {
            ItemStack stack = inventory.getStackInSlot(i);
            if (stack.m_41619_()) continue;
            if (stack.m_41613_() != 1) return false;
            if (stack.m_150930_(TBCItem.discordant_product.get())) {
                discordantCount++;
            } else if (isMineral(stack)) {
                mineralCount++;
            } else {
                return false;
            }
        }

        // Since each slot takes at most one item, one discordant_product plus eight minerals means
        // all nine slots are filled.
        if (discordantCount != 1 || mineralCount != 8) return false;

        craftTimer = 60;
        craftCenter = below;
        isTaintedRitual = false;
        targetAggregate = aggName;
        m_6596_();
        return true;
    }

    /**
     * Counts an item as a mineral when it carries the Forge ores or gems tag, or when it is one of
     * the six listed vanilla items.
     */
    private boolean isMineral(ItemStack stack) {
        if (stack.m_204117_(Tags.Items.ORES)) return true;
        if (stack.m_204117_(Tags.Items.GEMS)) return true;
        if (stack.m_150930_(Items.f_42413_)) return true;
        if (stack.m_150930_(Items.f_151052_) || stack.m_150930_(Items.f_42416_) || stack.m_150930_(Items.f_42417_) ||
            stack.m_150930_(Items.f_42419_) || stack.m_150930_(Items.f_42418_)) return true;
        return false;
    }

    /**
     * The two branches exclude each other, because the second requires isTaintedRitual to be
     * false. Neither runs when the inputs were taken out during the countdown. The reset at the
     * end runs even if tryUse used up the last use.
     */
    private void completeCraft() {
        if (f_58857_ == null || f_58857_.f_46443_) return;

        // Destroys the 3x3 fusion_core layer without drops and puts a tainted_fusion_core at the
        // centre. That centre can then host the contaminant ritual once aggregate blocks are
        // placed around it.
        if (isTaintedRitual && craftCenter != null && inputsPresent()) {
            for (int x = -1; x <= 1; x++) {
                for (int z = -1; z <= 1; z++) {
                    f_58857_.m_46961_(craftCenter.m_7918_(x, 0, z), false);
                }
            }
            f_58857_.m_7731_(craftCenter, TBCBlock.tainted_fusion_core.get().m_49966_(), 3);

            // The contaminant_mu is used up in whichever slot it sits.
            for (int i = 0; i < 9; i++) {
                if (inventory.getStackInSlot(i).m_150930_(TBCItem.contaminant_mu.get())) {
                    inventory.setStackInSlot(i, ItemStack.f_41583_);
                    break;
                }
            }
            tryUse();
        }

        // Maps the stored target name to one of four core items and drops it on the block above
        // the device; any other name drops nothing.
        if (!isTaintedRitual && !targetAggregate.isEmpty() && craftCenter != null && inputsPresent()) {
            BlockPos spawnPos = f_58858_.m_7494_();
            ItemStack resultItem = switch (targetAggregate) {
                case "alpha" -> new ItemStack(TBCItem.contaminant_core_alpha.get());
                case "beta" -> new ItemStack(TBCItem.contaminant_core_beta.get());
                case "gamma" -> new ItemStack(TBCItem.contaminant_core_gamma.get());
                case "omega" -> new ItemStack(TBCItem.contaminant_core_omega.get());
                default -> ItemStack.f_41583_;
            };
            if (!resultItem.m_41619_()) {
                Block.m_49840_(f_58857_, spawnPos, resultItem);
            }
            // Empties all nine slots, the discordant_product and the eight minerals alike.
            for (int i = 0; i < 9; i++) {
                inventory.setStackInSlot(i, ItemStack.f_41583_);
            }
            tryUse();
        }

        // Clears the ritual state whether or not a branch ran, so a ritual whose inputs were
        // removed ends with nothing made and no use spent.
        craftTimer = 0;
        craftCenter = null;
        isTaintedRitual = false;
        targetAggregate = "";
        m_6596_();
    }

    /**
     * Whether the slots still hold what the running ritual started with: a contaminant_mu for the
     * tainted ritual, one discordant_product and eight minerals for the other.
     */
    private boolean inputsPresent() {
        int muCount = 0, discordantCount = 0, mineralCount = 0;
        for (int i = 0; i < 9; i++) {
            ItemStack stack = inventory.getStackInSlot(i);
            // The checks run in order, so each slot counts toward at most one total, and empty
            // slots count toward none.
            if (stack.m_150930_(TBCItem.contaminant_mu.get())) muCount++;
            else if (stack.m_150930_(TBCItem.discordant_product.get())) discordantCount++;
            else if (!stack.m_41619_() && isMineral(stack)) mineralCount++;
        }
        // The tainted ritual needs at least one mu, while the other needs the same exact counts
        // its start check required.
        return isTaintedRitual ? muCount > 0 : discordantCount == 1 && mineralCount == 8;
    }

    @Override
    @NotNull
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // Offers the inventory on every side, since the side argument is never checked.
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            return inventoryOptional.cast();
        }
        return super.getCapability(cap, side);
    }

    public void invalidateCaps() {
        inventoryOptional.invalidate();
    }

    @Nullable
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        // Built from the update tag, so the client receives the same fields that are saved.
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public CompoundTag m_5995_() {
        // Uses the full save without metadata, so the uses, timer and slots all reach the client.
        return m_187482_();
    }

    /**
     * Saves the uses, the inventory and the running ritual: its timer, kind, target and centre.
     */
    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128405_("remainingUses", remainingUses);
        tag.m_128405_("craftTimer", craftTimer);
        tag.m_128365_("inventory", inventory.serializeNBT());
        tag.m_128379_("isTaintedRitual", isTaintedRitual);
        tag.m_128359_("targetAggregate", targetAggregate);
        // The centre is stored as a packed long and left out while the device is idle.
        if (craftCenter != null) tag.m_128356_("craftCenter", craftCenter.m_121878_());
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // A missing key reads as 0, false or an empty string, so a tag without remainingUses loads
        // a device with no uses.
        remainingUses = tag.m_128451_("remainingUses");
        craftTimer = tag.m_128451_("craftTimer");
        // The slots are replaced only when the tag has an inventory entry; otherwise the current
        // slots are kept.
        if (tag.m_128441_("inventory")) {
            inventory.deserializeNBT(tag.m_128469_("inventory"));
        }
        isTaintedRitual = tag.m_128471_("isTaintedRitual");
        targetAggregate = tag.m_128461_("targetAggregate");
        // An absent key restores null, which matches an idle device.
        craftCenter = tag.m_128441_("craftCenter") ? BlockPos.m_122022_(tag.m_128454_("craftCenter")) : null;
    }

    @Nullable
    @Override
    public Packet m_58483_() {
        // Delegates to getUpdatePacket, so both methods return the same packet.
        return getUpdatePacket();
    }
}
