// Stand-in for the relic library's WaitingTick (com.lormetia.legendreliclib.lib.util): runs tasks a number of server ticks later.
package com.lormetia.legendreliclib.lib.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class WaitingTick {
    private static final class Task {
        int ticksLeft;
        final Runnable action;

        Task(int ticksLeft, Runnable action) {
            this.ticksLeft = ticksLeft;
            this.action = action;
        }
    }

    private static final List<Task> TASKS = new ArrayList<>();

    // Runs the task at the end of the ticks-th server tick from now (0 or less: the next one).
    public static synchronized void schedule(int ticks, Runnable task) {
        TASKS.add(new Task(ticks, task));
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        List<Task> due = new ArrayList<>();
        synchronized (WaitingTick.class) {
            TASKS.removeIf(t -> --t.ticksLeft <= 0 && due.add(t));
        }
        due.forEach(t -> t.action.run());
    }
}
