package com.elvovex.lib.loader;

import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.render.task.VoidCallback;

/**
 * Scheduled work that completes a tracker.
 */
class CompletionTask extends ScheduledWork {
    
    /**
     * Must be set before run, otherwise run fails with a null dereference.
     */
    VoidCallback tracker;
    
    @Override
    public void run() {
        // complete now...
        tracker.succeed();
    }

}
