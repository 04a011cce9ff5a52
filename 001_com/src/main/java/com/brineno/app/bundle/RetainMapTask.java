/*
 * Retains the GraphicsTable given at construction rather than one taken from the loader, and
 * refreshes its images when the loader is cached. A failure is logged and stored in the loader's
 * errors[0].
 */
package com.brineno.app.bundle;

import com.brineno.app.state.GraphicsTable;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.logging.Log;

class RetainMapTask extends ScheduledWork {
    final GraphicsTable graphics;
    final PartLoader loader;
    RetainMapTask(PartLoader loader, GraphicsTable graphics) {
        this.loader = loader;
        this.graphics = graphics;
    }
    @Override
    public void run() {
        try {
            graphics.retain();
            if (loader.cached) graphics.updateImages();
        } catch (Exception ex) {
            Log.warn(ex, "Error retaining.");
            loader.errors[0] = ex;
        }
    }
}
