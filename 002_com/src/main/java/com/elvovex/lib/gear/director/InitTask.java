/*
 * Scheduled by tick in DELAY_INIT with a delay of 500: builds the world through initWorld, then
 * enters the resulting state, finishing through InitCallback.
 */
package com.elvovex.lib.gear.director;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.boot.render.task.ScheduledWork;

class InitTask extends ScheduledWork {
    final GameDirector director;
    
    InitTask(GameDirector director, long delay) {
        super(delay);
        this.director = director;
    }

    @Override
    public void run() {
        // initialize world with actors, etc.
        try {
            director.initWorld();
        } catch (LocalizedException err) {
            // An init failure is treated as a programming error and escapes unchecked.
            throw new RuntimeException("Auto-init shouldn't fail.", err);
        }

        // enter the world
        if (!director.enterState(false, new InitCallback(this))) {
            throw new RuntimeException("We should always be able to go to ENTRY mode after initialization.");
        }
    }
}
