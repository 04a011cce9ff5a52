/*
 * Holds a growing set of WorkerThread objects and a queue of pending workers with their
 * priorities. enqueue appends to the two parallel lists under lock, and each idle WorkerThread
 * takes the highest-priority entry from them under that same lock and runs it to completion.
 * dispose raises a flag that the threads poll and that makes enqueue refuse work.
 */
package com.elvovex.lib.boot.io.base;

import com.elvovex.lib.boot.core.BootSettings;
import com.elvovex.lib.boot.error.BootException2;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.log.LogLevel;
import com.elvovex.lib.util.List2;

/**
 * A worker pool executes workers on its threads.
 */
public class WorkerPool {

    final Object lock = new Object();

    private final List2 workers;
    final List2 pendingWorkers;
    final List2 pendingPriorities; // same ordering as pendingWorkers list!
    /**
     * When true, threads run every worker at MAX priority and do not drop to MIN while idle.
     */
    boolean highPriority;

    boolean disposed = false;

    /**
     * Pending lists start with room for 8 entries per thread; the threads are started before the
     * constructor returns.
     */
    public WorkerPool(int threads) {
        pendingWorkers = new List2(8 * threads);
        pendingPriorities = new List2(8 * threads);
        workers = new List2(threads);
        ensureThreads(threads);
    }

    /**
     * Reads each thread's state without the lock, so the count is a momentary figure.
     */
    public int countBusy() {
        int result = 0;
        List2 theWorkers = this.workers;
        if (theWorkers != null) {
            for (int i = 0; i < theWorkers.size(); i++) {
                WorkerThread worker = (WorkerThread) theWorkers.get(i);
                if (worker.isBusy()) {
                    result++;
                }
            }
        }
        return result;
    }

    public int workerCount() {
        return workers.size();
    }

    /**
     * Only grows the pool; a smaller count leaves the existing threads running.
     */
    public void ensureThreads(int threads) {
        synchronized (lock) {
            while (workers.size() < threads) {
                WorkerThread worker = new WorkerThread(this);
                workers.add(worker);
                worker.start();
            }
        }
    }

    public void enqueue(Worker worker, Priority priority) {
        if (!disposed) {
            int waitingTasks;
            synchronized (lock) {
                pendingWorkers.add(worker);
                pendingPriorities.add(priority);
                // Compares workers still queued with the thread count. Example: 4 threads and 6
                // pending give 2 and a warning.
                waitingTasks = pendingWorkers.size() - workers.size();
            }

            // delayed actions are excluded from the warning
            if (waitingTasks > 0 && !(worker instanceof DelayedAction)) {
                String message = "Worker Pool: more workers than threads (missing: " + waitingTasks + ").";
                // In debug mode at DEBUG level an exception is attached to an info message;
                // otherwise only the warning text is logged.
                if (BootSettings.AppContext.isDebug() && Log.getLevel() == LogLevel.DEBUG) {
                    Log.info(message, new BootException2("Worker Pool: Threading Warning!"));
                }
                else {
                    Log.warn(message);
                }
            }
        }
        else {
            Log.error("Worker Pool: already disposed.");
        }
    }

    /**
     * Only sets the flag; idle threads exit once they find nothing pending, and running workers
     * see it between sleeps.
     */
    public void dispose() {
        disposed = true;
    }

}
