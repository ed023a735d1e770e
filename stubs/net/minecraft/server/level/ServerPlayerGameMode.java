// Stand-in for Minecraft's ServerPlayerGameMode (net.minecraft.server.level): a server player breaking and using blocks.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;

public class ServerPlayerGameMode {
    private final ServerPlayer player;

    public ServerPlayerGameMode(ServerPlayer player) {
        this.player = player;
    }

    /** BreakEvent first (canceled: the block stays), then the block is removed; true when it was. */
    public boolean destroyBlock(BlockPos pos) {
        Level level = player.m_9236_();
        BlockState state = level.m_8055_(pos);
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, player))) return false;
        return level.m_46961_(pos, false);
    }

    /** The hand used on a block: the block's use, unless the player sneaks holding something. */
    public InteractionResult useItemOn(Level level, InteractionHand hand, BlockHitResult hit) {
        boolean holding = !player.m_21205_().m_41619_() || !player.m_21206_().m_41619_();
        if (player.m_6144_() && holding) return InteractionResult.PASS;
        return level.m_8055_(hit.m_82425_()).m_60664_(level, player, hand, hit);
    }
}
