package com.elvovex.lib.gear.director;

import com.elvovex.lib.base.time.clock.Clock;
import com.elvovex.lib.boot.schedule.Action;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.gear.game.session.GameFrame;

/**
 * Scheduled by enterState when a callback is given. It applies a loaded frame: the active player
 * becomes human, the frame becomes current and a fresh deadline is set, and then the callback
 * runs.
 */
class StartTask extends ScheduledWork {
    final GameFrame frame;
    final Action callback;
    final GameDirector director;
    
    StartTask(GameDirector director, GameFrame frame, Action callback) {
        this.director = director;
        this.frame = frame;
        this.callback = callback;
    }

    @Override
    public void run() {
        // note that we need to be in lock
        synchronized (director.lock) {
            // All three fields are written in one lock hold, whereas enterState's direct path
            // writes only human inside the lock.
            director.human = frame.getState().getActivePlayer();
            director.frame = frame;

            // set deadline
            director.deadline = Clock.now() + director.timeout;
        }
        
        // run callback
        callback.run();
    }
}
