/*
 * Last step once EndCheckTask finds the game finished. It reaches the director through
 * EndCheckTask and its SaveGameTask, deletes the game file if one exists, sets the status to ENDED
 * and clears busy under the lock.
 */
package com.elvovex.lib.gear.director;

import com.elvovex.lib.gear.director.single.GameState;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.render.task.ScheduledWork;

class DeleteGameFileTask extends ScheduledWork {
    final EndCheckTask task;
    
    DeleteGameFileTask(EndCheckTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // delete game
        if (task.task.director.file != null) {
            try {
                task.task.director.file.delete();
            } catch (LocalizedException err) {
                // A failed delete is reported as fatal but does not stop the run; the status
                // change and lock release below still happen.
                task.task.director.reportError(new ErrorInfo(new LocalizedException("Error deleting game file.", err), true));
                Log.debug("Error deleting game file: " + task.task.director.file.toString());
            }
            // Cleared even after a failed delete, so a later save() or ExecuteTask sees no file
            // and skips saving.
            task.task.director.file = null;
        }
        
        // goto end game state
        task.task.director.setStatus(GameState.ENDED);
        
        // release lock
        synchronized (task.task.director.lock) {
            task.task.director.busy = false;
        }
    }
}
