// Stand-in for Minecraft's MinecraftServer (net.minecraft.server): the integrated server, its tick count, task queue and overworld.
package net.minecraft.server;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.thread.BlockableEventLoop;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer extends BlockableEventLoop<TickTask> {
    private int tickCount;
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();

    public MinecraftServer() {
        // The single-player client joins the world of the integrated server it started.
        Minecraft.m_91087_().f_91073_ = new ClientLevel(getLevel(Level.OVERWORLD));
    }

    public int m_129921_() { return tickCount; }

    public ServerLevel overworld() { return levels.get(Level.OVERWORLD); }

    /** getAllLevels: every dimension made so far. */
    public Iterable<ServerLevel> m_129785_() { return levels.values(); }

    /** The level of that dimension, made when first asked for. */
    public ServerLevel getLevel(ResourceKey<Level> key) { return levels.computeIfAbsent(key, k -> new ServerLevel(this, k)); }

    /** As in Minecraft, a task's tick is no due time: it runs at the next tasks run while the server has time. */
    @Override
    protected boolean shouldRun(TickTask task) { return task.getTick() + 3 < tickCount || haveTime(); }

    /** This idle integrated server always has time left in its tick. */
    private boolean haveTime() { return true; }

    /** One server tick: count +1, ServerTickEvent START, the tasks now due, the level's tick, ServerTickEvent END. */
    public void tickServer() {
        tickCount++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        runAllTasks();
        new ArrayList<>(levels.values()).forEach(ServerLevel::tickLevel);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }
}
