/*
 * Finishes the delayed-save path: sets the director's status to ENTRY, then clears busy under the
 * director's lock so tick may claim the next step.
 */
package com.elvovex.lib.gear.director;

import com.elvovex.lib.gear.director.single.GameState;
import com.elvovex.lib.boot.schedule.ThreadSafeAction;

class DelayedSaveCallback extends ThreadSafeAction {
    final DelayedSaveTask task;

    DelayedSaveCallback(DelayedSaveTask task) {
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
