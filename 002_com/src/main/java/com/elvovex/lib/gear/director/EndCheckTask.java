package com.elvovex.lib.gear.director;

import com.elvovex.lib.gear.director.single.GameState;
import com.elvovex.lib.boot.app.AppHost;
import com.elvovex.lib.boot.render.task.ScheduledWork;

/**
 * With no human turn stored, ends the game if it is finished, otherwise moves on to the next
 * execution step.
 */
class EndCheckTask extends ScheduledWork {
    final SaveGameTask task;
    
    EndCheckTask(SaveGameTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // check for end game condition to delete the data file!
        if (task.director.getGameState().isFinished()) {
            // goto end game state after deleting the game file
            AppHost.instance().submit(new DeleteGameFileTask(this));
        } else {
            // run next move
            task.director.setStatus(GameState.DELAY_EXEC);
            
            // release lock
            synchronized (task.director.lock) {
                // busy is cleared only after DELAY_EXEC is set, so the next tick() can start
                // ExecuteTask.
                task.director.busy = false;
            }
        }
    }
}
