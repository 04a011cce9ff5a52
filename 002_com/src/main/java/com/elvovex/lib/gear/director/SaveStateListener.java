/*
 * Completion for save() when the status is not DELAY_EXEC. It keeps the status active before
 * save() switched to SAVER and puts it back once the save ends, either after a delay or at once.
 */
package com.elvovex.lib.gear.director;

import com.elvovex.lib.gear.director.single.GameState;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.boot.app.AppHost;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.schedule.ThreadSafeCompletion;

// this listener handles saving and restores the previous state afterwards
class SaveStateListener extends ThreadSafeCompletion {
    final GameState state;
    final GameDirector director;

    SaveStateListener(GameDirector director, GameState state) {
        this.director = director;
        this.state = state;
    }

    @Override
    public void onProgress(float value) {
    }

    @Override
    public void onDone() {
        // Pairs with the flush(true) that save() runs when the previous status was ENTRY; here it
        // runs after every successful save.
        director.flush(false);

        // restore previous state in 700 ms
        AppHost.instance().schedule(new ResumeStateTask(this, 700));
    }

    /**
     * On failure the status is restored at once, without the 700 delay used on success.
     */
    @Override
    public void onFail(LocalizedException err) {
        // reset state
        director.setStatus(state);
        
        // report error
        director.reportError(new ErrorInfo(err, true));
        Log.debug("Error saving world.", err);
        synchronized (director.lock) {
            director.saving = false;
        }
    }
}
