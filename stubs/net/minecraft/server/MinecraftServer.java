// Stand-in for Minecraft's MinecraftServer (net.minecraft.server): the integrated server, its tick count, task queue and overworld.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.thread.BlockableEventLoop;

public class MinecraftServer extends BlockableEventLoop<TickTask> {
    private int tickCount;
    private final ServerLevel overworld;

    public MinecraftServer() {
        this.overworld = new ServerLevel(this);
    }

    public int m_129921_() { return tickCount; }

    public ServerLevel overworld() { return overworld; }

    /** A task is due once the server has reached its tick. */
    @Override
    protected boolean shouldRun(TickTask task) { return task.getTick() <= tickCount; }

    /** One server tick: advance the count, then run the tasks now due. */
    public void tickServer() {
        tickCount++;
        runAllTasks();
    }
}
