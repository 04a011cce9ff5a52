/*
 * Scheduled work, run after the given delay, that reloads the stored state without discarding it
 * and finishes through DelayedSaveCallback.
 */
package com.elvovex.lib.gear.director;

import com.elvovex.lib.boot.render.task.ScheduledWork;

class DelayedSaveTask extends ScheduledWork {
    final GameDirector director;
    
    DelayedSaveTask(GameDirector director, long delay) {
        super(delay);
        this.director = director;
    }

    @Override
    public void run() {
        director.enterState(false, new DelayedSaveCallback(this));
    }
}
