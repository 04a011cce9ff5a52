/*
 * Finishes InitTask: after StartTask applies the newly initialized state, returns the director to
 * ENTRY and clears the busy flag set in tick's DELAY_INIT case.
 */
package com.elvovex.lib.gear.director;

import com.elvovex.lib.gear.director.single.GameState;
import com.elvovex.lib.boot.schedule.ThreadSafeAction;

class InitCallback extends ThreadSafeAction {
    final InitTask task;

    InitCallback(InitTask task) {
        this.task = task;
    }

    @Override
    public void doRun() {
        // update status
        task.director.setStatus(GameState.ENTRY);
        
        // release lock
        synchronized (task.director.lock) {
            task.director.busy = false;
        }
    }
}
