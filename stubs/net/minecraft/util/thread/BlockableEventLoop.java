// Stand-in for Minecraft's BlockableEventLoop (net.minecraft.util.thread): a queue of tasks run later on its own thread.
package net.minecraft.util.thread;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Queue;

public abstract class BlockableEventLoop<R extends Runnable> {
    private final Queue<R> pending = new ArrayDeque<>();

    public void m_6937_(R task) { pending.add(task); }

    protected abstract boolean shouldRun(R task);

    /** Runs, in queue order, every task that is due; the others stay queued (a later task is not held up by an earlier one). */
    public void runAllTasks() {
        for (R task : new ArrayList<>(pending)) {
            if (shouldRun(task) && pending.remove(task)) task.run();
        }
    }
}
