/*
 * Retains the ImageFrame stored in rulesTable under each estate key from the header, and also
 * disposes it when the loader is cached. The first exception ends the loop, is logged and is
 * stored in errors[0], replacing any earlier error.
 */
package com.brineno.app.bundle;

import com.brineno.app.data.ImageFrame;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.core.common.id.model.Identifiable;

class RetainMarkersTask extends ScheduledWork {
    final PartLoader loader;
    RetainMarkersTask(PartLoader loader) {
        this.loader = loader;
    }
    @Override
    public void run() {
        try {
            for (int i = 0; i< loader.header.estateCount(); i++) {
                Identifiable ref = loader.header.estate(i);
                ImageFrame frame = (ImageFrame)loader.rulesTable.get(ref.getKey());
                frame.retain();
                if (loader.cached) frame.dispose();
            }
        } catch (Exception ex) {
            Log.warn(ex, "Error retaining.");
            loader.errors[0] = ex;
        }
    }
}
