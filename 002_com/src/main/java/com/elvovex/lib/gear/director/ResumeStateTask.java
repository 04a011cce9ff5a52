/*
 * Scheduled by SaveStateListener after a successful save: restores the status held before save()
 * switched to SAVER, then clears saving under the lock.
 */
package com.elvovex.lib.gear.director;

import com.elvovex.lib.boot.render.task.ScheduledWork;

class ResumeStateTask extends ScheduledWork {
    final SaveStateListener task;
    
    ResumeStateTask(SaveStateListener task, long delay) {
        super(delay);
        this.task = task;
    }

    @Override
    public void run() {
        // reset state
        task.director.setStatus(task.state);
        
        // release lock
        synchronized (task.director.lock) {
            task.director.saving = false;
        }
    }
}
