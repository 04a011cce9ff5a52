/*
 * Receives the outcome of the world save started by ExecuteTask. On success and on failure alike
 * it loads the stored state with discard enabled, and ExecuteSaveCallback finishes the step.
 */
package com.elvovex.lib.gear.director;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.schedule.Completion;

class ExecuteSaveListener implements Completion {
    final ExecuteTask task;
    
    ExecuteSaveListener(ExecuteTask task) {
        this.task = task;
    }

    @Override
    public void progress(float value) {
        // not used
    }

    @Override
    public void done() {
        resume();
    }

    @Override
    public void fail(LocalizedException err) {
        // A failed save is reported as fatal, yet play still goes on to enter the stored state.
        task.director.reportError(new ErrorInfo(err, true));
        Log.debug("Error saving world.", err);
        resume();
    }

    private void resume() {
        // enter the world which we just saved
        boolean entered = task.director.enterState(true, new ExecuteSaveCallback(this));
        // A false result means no stored state could be loaded, which this path treats as a
        // programming error.
        if (!entered) {
            throw new RuntimeException("No humans defined (or everyone dead?). The updater should produce EventStateDone if no humans left!");
        }
    }
}
