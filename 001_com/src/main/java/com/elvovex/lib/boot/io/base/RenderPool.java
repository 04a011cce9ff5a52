/*
 * Keeps a list of workers that runTasks ticks, one pass per call, comparing each worker's time
 * since its first tick with the delay it last returned. submit may be called from any thread: on
 * the render thread the worker gets its first tick at once, elsewhere it is marked for a first
 * tick in the next pass. Finished tasks are removed and their RenderTask slots kept for reuse, up
 * to 128. lock guards list access and the running flag.
 */
package com.elvovex.lib.boot.io.base;

import com.elvovex.lib.boot.core.BootSettings;
import com.elvovex.lib.boot.log.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Runs workers in the render thread.
 */
public final class RenderPool {

    /**
     * Cleared by stop; submit checks it under lock and drops workers once it is false.
     */
    private volatile boolean running;
    private final List tasks;
    /**
     * Cleared RenderTask slots waiting for reuse by submit; runTasks adds one only while fewer
     * than 128 are held.
     */
    private final List idleTasks;
    private final Object lock = new Object();

    public RenderPool() {
        synchronized (lock) {
            this.running = true;
            this.tasks = Collections.synchronizedList(new ArrayList(64));
            this.idleTasks = Collections.synchronizedList(new ArrayList(128));
        }
    }

    public int size() {
        synchronized (lock) {
            return tasks.size();
        }
    }

    /**
     * The clock is read once per pass, so every task sees the same now. Tasks appended by submit
     * during a pass lie past the size snapshot and are first looked at in the next call.
     */
    public void runTasks() {
        long now = BootSettings.AppContext.currentTime();
        int size = size();
        int index = 0;
        while (index < size) {
            // get next task
            RenderTask task;
            synchronized (lock) {
                try {
                    task = (RenderTask) tasks.get(index);
                }
                catch (Exception e) {
                    Log.warn("Error in Render Pool (obtain).", e);
                    // abort run (as size may be wrong)...
                    return;
                }
            }
            // submit sets MIN_VALUE off the render thread; stamping it here gives timePassed 0, so
            // the pending first tick runs in this pass.
            if (task.lastRun == Long.MIN_VALUE) {
                task.lastRun = now;
            }
            // lastRun is never moved after the first stamp, so timePassed counts from the worker's
            // start. Example: a tick returning 500 is skipped at 300 and ticked again at 520 with
            // timePassed 520.
            long timePassed = now - task.lastRun;

            // determine if it's time to run again
            if (timePassed >= task.delay) {
                // get desired time between next ticks
                long delay = -1;
                if (task.worker != null) {
                    delay = task.worker.tick(timePassed);
                }
                else {
                    // A null worker leaves delay at -1, so the task is removed like a finished
                    // one.
                    Log.error("Worker was 'null' (coding error?).");
                }

                // clean/reuse once done otherwise prepare for next run
                if (delay == -1) {
                    synchronized (lock) {
                        // remove and reuse
                        task.worker = null;
                        task.lastRun  = Long.MIN_VALUE;
                        task.delay = 0;
                        try {
                            // The next task shifts into this index, so index stays put and size is
                            // lowered instead.
                            tasks.remove(index);
                            if (idleTasks.size() < 128) {
                                idleTasks.add(task);
                            }
                        }
                        catch (Exception e) {
                            Log.warn("Error in Render Pool (remove).", e);
                            // abort run (as size may be wrong)...
                            return;
                        }
                        size--;
                    }
                }
                else {
                    task.delay = delay;
                    index++;
                }
            }
            else {
                // not ready yet...
                index++;
            }
        }
    }

    public void submit(Worker worker) {
        if (worker != null) {
            long delay;
            long lastRun;
            // assume 0 if NOT called in the render-thread
            if (BootSettings.AppContext.isRenderThread()) {
                lastRun = BootSettings.AppContext.currentTime();
                // The first tick happens here, outside the lock; a worker returning -1 is never
                // stored.
                delay = worker.tick(0);
            }
            else {
                // No tick off the render thread; MIN_VALUE with delay 0 makes the next runTasks
                // pass stamp and tick it.
                lastRun = Long.MIN_VALUE;
                delay = 0;
            }

            if (delay != -1) {
                synchronized (lock) {
                    // After stop the worker is dropped without any log.
                    if (running) {
                        // re-use or add
                        RenderTask task;
                        if (idleTasks.size() > 0) {
                            task = (RenderTask) idleTasks.remove(idleTasks.size() - 1);
                        }
                        else {
                            task = new RenderTask();
                        }
                        tasks.add(task);

                        task.worker = worker;
                        task.lastRun = lastRun;
                        task.delay = delay;
                    }
                }
            }

        }
    }

    /**
     * Only blocks new submissions; tasks already listed keep running on later runTasks calls.
     */
    public void stop() {
        synchronized (lock) {
            this.running = false;
        }
    }

}
