// Stand-in for Minecraft's BlockableEventLoop (net.minecraft.util.thread): a queue of tasks run later on its own thread.
package net.minecraft.util.thread;

import java.util.ArrayDeque;
import java.util.Queue;

public abstract class BlockableEventLoop<R extends Runnable> {
    private final Queue<R> pending = new ArrayDeque<>();

    public void m_6937_(R task) { pending.add(task); }
    public void tell(R task) { m_6937_(task); }

    protected abstract boolean shouldRun(R task);

    /** Runs queued tasks in order until one is not due yet. */
    public void runAllTasks() {
        while (!pending.isEmpty() && shouldRun(pending.peek())) {
            pending.poll().run();
        }
    }
}
