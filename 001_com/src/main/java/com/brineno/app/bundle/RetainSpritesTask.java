/*
 * Retains the Melody stored in terrainTable under each melody key from the header, and also stops
 * it when the loader is cached. The first exception ends the loop, is logged and is stored in
 * errors[0], replacing any earlier error.
 */
package com.brineno.app.bundle;

import com.brineno.app.map.Melody;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.core.common.id.model.Identifiable;

class RetainSpritesTask extends ScheduledWork {
    final PartLoader loader;
    RetainSpritesTask(PartLoader loader) {
        this.loader = loader;
    }
    @Override
    public void run() {
        try {
            for (int i = 0; i<loader.header.melodyCount(); i++) {
                Identifiable ref = loader.header.melody(i);
                Melody melody = (Melody)loader.terrainTable.get(ref.getKey());
                melody.retain();
                if (loader.cached) melody.stop();
            }
        } catch (Exception ex) {
            Log.warn(ex, "Error retaining.");
            loader.errors[0] = ex;
        }
    }
}
