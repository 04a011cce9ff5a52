/*
 * Scheduled work that applies the settings' fullscreen mode to the platform settings service when
 * it runs, logging any exception instead of letting it leave run.
 */
package com.elvovex.lib.gear.app.main;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.dialog.Services;

/** Used to automatically toggle the fullscreen. */
class AutoFullscreenTask extends ScheduledWork {

    final AbstractSettings app;

    AutoFullscreenTask(AbstractSettings settings) {
        this.app = settings;
    }

    @Override
    public void run() {
        try {
            Services.getSettings().setFullScreenMode(app.getFullscreenMode());
        } catch (Exception e) {
            // log and continue
            Log.error(e, "Error during auto-fullscreen.");
        }
    }

}
