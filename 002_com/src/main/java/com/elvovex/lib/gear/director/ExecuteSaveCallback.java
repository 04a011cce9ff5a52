/*
 * Last step of ExecuteTask's save-then-enter path: returns the director to ENTRY and clears busy
 * and saving in one lock hold, after ExecuteTask set saving before the save.
 */
package com.elvovex.lib.gear.director;

import com.elvovex.lib.gear.director.single.GameState;
import com.elvovex.lib.boot.schedule.ThreadSafeAction;

class ExecuteSaveCallback extends ThreadSafeAction {
    final ExecuteSaveListener listener;

    ExecuteSaveCallback(ExecuteSaveListener listener) {
        this.listener = listener;
    }

    @Override
    public void doRun() {
        // update status
        listener.task.director.setStatus(GameState.ENTRY);
        
        // release lock
        synchronized (listener.task.director.lock) {
            listener.task.director.busy = false;
            listener.task.director.saving = false;
        }
    }
}
