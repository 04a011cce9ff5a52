/*
 * Retains the config's shadow block image, and also recycles it when the loader is cached; a
 * failure is logged and stored in errors[0].
 */
package com.brineno.app.bundle;

import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.logging.Log;

class RetainPlayersTask extends ScheduledWork {
    final PartLoader loader;
    RetainPlayersTask(PartLoader loader) {
        this.loader = loader;
    }
    @Override
    public void run() {
        try {
            Picture2 preview = loader.header.getConfig().getShadowBlock();
            // With no shadow block there is nothing to retain, and the task ends without error.
            if (preview != null) {
                preview.retain();
                if (loader.cached) preview.recycle();
            }
        } catch (Exception ex) {
            Log.warn(ex, "Error retaining.");
            loader.errors[0] = ex;
        }
    }
}
