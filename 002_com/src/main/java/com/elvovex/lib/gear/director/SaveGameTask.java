package com.elvovex.lib.gear.director;

import com.elvovex.lib.boot.app.AppHost;
import com.elvovex.lib.boot.render.task.ScheduledWork;

/**
 * DELAY_SEND worker: enters the next stored human turn, or checks whether the game has ended when
 * no state is stored.
 */
class SaveGameTask extends ScheduledWork {
    final GameDirector director;
    
    SaveGameTask(GameDirector director) {
        this.director = director;
    }

    @Override
    public void run() {
        // try loading as human position
        if (!director.enterState(false, new SaveGameCallback(this))) {
            // otherwise check for the end of the game
            AppHost.instance().schedule(new EndCheckTask(this));
        }
    }
}
