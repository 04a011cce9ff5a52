/*
 * Finishes SaveGameTask when a stored state loads: after StartTask applies the frame, returns the
 * director to ENTRY and clears the busy flag claimed in tick's DELAY_SEND case.
 */
package com.elvovex.lib.gear.director;

import com.elvovex.lib.gear.director.single.GameState;
import com.elvovex.lib.boot.schedule.ThreadSafeAction;

class SaveGameCallback extends ThreadSafeAction {
    final SaveGameTask task;

    SaveGameCallback(SaveGameTask task) {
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
