/*
 * Scheduled work that sets the window bounds through the platform settings service, logging any
 * exception so it does not escape run.
 */
package com.elvovex.lib.gear.app.main;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.dialog.Services;

/** Used to schedule the resizing of the window. */
class WindowResizeTask extends ScheduledWork {

    final int width;
    final int height;
    final AbstractSettings app;

    WindowResizeTask(AbstractSettings settings, int width, int height) {
        this.app = settings;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        // call service
        try {
            // Width and height are fixed when the task is built, but x and y are read from the
            // settings at run time; the service takes the size first, then the position.
            Services.getSettings().setWindowBounds(width, height, app.getWindowedX(), app.getWindowedY());
        } catch (Exception e) {
            // log and continue
            Log.error(e, "Error during window resize.");
        }
    }

}
