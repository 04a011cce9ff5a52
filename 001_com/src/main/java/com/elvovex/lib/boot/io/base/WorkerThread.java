/*
 * A pool thread that loops: while it has no worker it takes the highest-priority pending entry
 * from its WorkerPool under the shared lock, otherwise it drives its current worker. Driving means
 * a first tick(0), then sleeping until startTime plus the returned delay and ticking again with
 * the elapsed time, until a tick returns -1, throws, or the pool is disposed. Thread priority
 * follows the worker's Priority, falls back to minimum when idle, and is pinned to maximum for a
 * high-priority pool. The loop is left when the pool is disposed and nothing is pending.
 */
package com.elvovex.lib.boot.io.base;

import com.elvovex.lib.boot.core.BootSettings;
import com.elvovex.lib.boot.error.BootException2;
import com.elvovex.lib.boot.log.Log;

class WorkerThread extends Thread {

    final WorkerPool pool;

    /**
     * Non-null exactly while a worker is being driven; isBusy reports it.
     */
    private Worker current;
    /**
     * Last Priority applied to the thread, so setPriority is called only when the level changes.
     */
    private Priority priority;

    WorkerThread(WorkerPool pool) {
        super();
        this.pool = pool;
    }

    @Override
    public void run() {
        if (pool.highPriority) {
            priority = Priority.MAX;
            // 10 and 1 are Java's maximum and minimum thread priorities; 5 below is the normal
            // one.
            setPriority(10);
        }
        else {
            priority = Priority.MIN;
            setPriority(1);
        }
        while (true) {
            if (current == null) {
                // obtain a new worker
                Worker worker = null;
                Priority workerPriority = null;
                synchronized  (pool.lock) {
                    if (pool.pendingWorkers.size() > 0) {
                        // find one with highest priority
                        int maxPriorityIndex = 0;
                        Priority maxPriority = (Priority) pool.pendingPriorities.get(0);
                        // Strict comparison keeps the earliest of equal priorities, so
                        // same-priority work is taken in enqueue order. Example: pending
                        // priorities STD, MAX, MIN, MAX pick index 1.
                        for (int w = 1; w < pool.pendingWorkers.size(); w++) {
                            if (maxPriority.ordinal() < ((Priority) pool.pendingPriorities.get(w)).ordinal()) {
                                maxPriorityIndex = w;
                                maxPriority = (Priority) pool.pendingPriorities.get(w);
                            }
                        }
                        // get it and remove
                        worker = (Worker) pool.pendingWorkers.remove(maxPriorityIndex);
                        // Removing the same index from both lists keeps them aligned.
                        workerPriority = (Priority) pool.pendingPriorities.remove(maxPriorityIndex);
                    }
                }
                if (worker != null) {
                    if (pool.highPriority) {
                        // if pool has high priorities then work on it at max
                        workerPriority = Priority.MAX;
                    }
                    current = worker;
                    if (priority != workerPriority) {
                        // adjust priority
                        priority = workerPriority;
                        switch (workerPriority) {
                            case MIN:  setPriority(1); break;
                            case STD:  setPriority(5); break;
                            case MAX:  setPriority(10); break;
                            // Reached only by a Priority constant other than MIN, STD and MAX.
                            default:   throw new BootException2("Priority not implemented: " + workerPriority);
                        }
                    }
                }
                else {
                    // check if disposed
                    if (pool.disposed) {
                        break;
                    }

                    // sleep while idle to avoid busy beaver
                    try {
                        // A 5 ms pause between polls keeps an idle thread from spinning on the
                        // lock.
                        Thread.sleep(5);
                    }
                    catch (InterruptedException e) {
                        // An interrupt is only logged; the loop goes on.
                        Log.warn("Worker Pool: error pausing worker thread.", e);
                    }
                    // adjust priority to low if idling
                    if (priority != Priority.MIN) {
                        boolean emptyWorkers;
                        synchronized (pool.lock) {
                            emptyWorkers = (pool.pendingWorkers.size() <= 0);
                        }
                        // Drops to minimum only when the queue is still empty after the pause and
                        // the pool is not high-priority.
                        if (emptyWorkers && !pool.highPriority) {
                            priority = Priority.MIN;
                            setPriority(1);
                        }
                    }
                }
            }
            else {
                // run the worker until done or disposed (time passed is counted from its first tick)
                boolean disposed = false;
                // Elapsed time for every tick is measured from here, matching the Worker rule that
                // returned delays count from the start.
                long startTime = BootSettings.AppContext.currentTime();
                long nextDelay;
                try {
                    nextDelay = current.tick(0);
                }
                catch (Exception e) {
                    Log.warn("Worker Pool: error executing worker thread (@0).", e);
                    // A throwing worker is treated as finished.
                    nextDelay = -1;
                }

                while (!disposed && nextDelay != -1) {
                    long currentTime = BootSettings.AppContext.currentTime();
                    // Example: startTime 1000, nextDelay 250, now 1100 gives wait 150, slept as
                    // 100 then 50.
                    long wait = startTime + nextDelay - currentTime;
                    while (!disposed && wait > 0) {
                        // sleep max 100ms at a time for disposal checking
                        if (wait > 100) {
                            wait = 100;
                        }
                        try {
                            Thread.sleep(wait);
                            currentTime = BootSettings.AppContext.currentTime();
                        }
                        catch (Exception e) {
                            Log.warn("Worker Pool: error pausing worker thread.", e);
                            // Without a fresh clock reading the full slice is assumed to have
                            // passed.
                            currentTime += wait;
                        }
                        wait = startTime + nextDelay - currentTime;
                        disposed = pool.disposed;
                    }

                    // run next tick
                    try {
                        // Passes the time since the first tick, which can exceed the requested
                        // delay if the thread woke late.
                        nextDelay = current.tick(currentTime - startTime);
                    }
                    catch (Exception e) {
                        Log.warn("Worker Pool: error executing worker thread.", e);
                        nextDelay = -1;
                    }
                    // Disposal is rechecked after every tick, so the loop ends at the next tick
                    // boundary.
                    disposed = pool.disposed;
                }

                // clean for next run
                current = null;
            }
        }
    }

    final boolean isBusy() {
        return current != null;
    }

}
