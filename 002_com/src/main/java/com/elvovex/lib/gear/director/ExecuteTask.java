/*
 * Submitted by tick in DELAY_EXEC after it claims busy. It attaches the director's progress
 * listener, which feeds the value tick returns. With a game file it saves the world and lets
 * ExecuteSaveListener enter the state; without one it enters the state directly.
 */
package com.elvovex.lib.gear.director;

import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.gear.game.session.GameConfig;

class ExecuteTask extends ScheduledWork {
    final GameDirector director;
    
    ExecuteTask(GameDirector director) {
        this.director = director;
    }

    @Override
    public void run() {
        // attach listener to determine progress
        director.attachListener(director.progressListener);
        
        if (director.file != null) {
            // save in game file, then enter the saved state
            GameConfig cfg = director.getConfig();
            // Set under the lock before the save starts, so tick and save() see a save in progress
            // and start nothing; ExecuteSaveCallback clears it.
            synchronized (director.lock) {
                director.saving = true;
            }
            director.saveWorld(new ExecuteSaveListener(this), cfg, director.file);
        } else {
            // enter the state directly
            boolean entered = director.enterState(true, new ExecuteFailCallback(this));
            if (!entered) {
                throw new RuntimeException("No humans defined (or everyone dead?). The updater should produce EventStateDone if no humans left!");
            }
        }
    }
}
