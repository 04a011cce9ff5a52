/*
 * Completion used by ExecuteTask when there is no game file and the state is entered directly;
 * onComplete returns the director to ENTRY and clears busy under the lock.
 */
package com.elvovex.lib.gear.director;

import com.elvovex.lib.gear.director.single.GameState;
import com.elvovex.lib.boot.render.task.ThreadSafeTask;

class ExecuteFailCallback extends ThreadSafeTask {
    final ExecuteTask task;

    ExecuteFailCallback(ExecuteTask task) {
        this.task = task;
    }

    @Override
    public void onComplete() {
        // update status
        task.director.setStatus(GameState.ENTRY);

        // release lock
        synchronized (task.director.lock) {
            task.director.busy = false;
        }
    }
}
