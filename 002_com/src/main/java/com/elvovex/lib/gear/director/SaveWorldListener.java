/*
 * Completion for save() while in DELAY_EXEC. The status is left unchanged, so each outcome only
 * clears saving under the lock, letting tick and save() start work again.
 */
package com.elvovex.lib.gear.director;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.boot.schedule.ThreadSafeCompletion;

// this listener handles saving the world during move execution
class SaveWorldListener extends ThreadSafeCompletion {
    final GameDirector director;

    SaveWorldListener(GameDirector director) {
        this.director = director;
    }

    @Override
    public void onProgress(float value) {
    }

    @Override
    public void onDone() {
        synchronized (director.lock) {
            director.saving = false;
        }
    }

    @Override
    public void onFail(LocalizedException err) {
        // Failures are reported as fatal before saving is cleared.
        director.reportError(new ErrorInfo(err, true));
        Log.debug("Error saving world.", err);
        synchronized (director.lock) {
            director.saving = false;
        }
    }
}
