/*
 * Action passed to scheduleSave from tick's DELAY_UNDO case; when run it returns the director to
 * ENTRY and clears the busy flag that tick set.
 */
package com.elvovex.lib.gear.director;

import com.elvovex.lib.gear.director.single.GameState;
import com.elvovex.lib.boot.schedule.ThreadSafeAction;

class EntryCallback extends ThreadSafeAction {
    final GameDirector director;

    EntryCallback(GameDirector director) {
        this.director = director;
    }

    @Override
    public void doRun() {
        // update status
        director.setStatus(GameState.ENTRY);
        
        // release lock
        synchronized (director.lock) {
            director.busy = false;
        }
    }
}
