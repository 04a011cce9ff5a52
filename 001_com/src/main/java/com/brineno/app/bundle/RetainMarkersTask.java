package com.brineno.app.bundle;

import com.brineno.app.data.ImageFrame;
import com.elvovex.lib.boot.io.base.DelayedAction;
import com.elvovex.lib.boot.logging.Log;

/**
 * Acquires every image frame listed in the header from the rules table.
 */
class RetainMarkersTask extends DelayedAction {
    final PartLoader loader;
    RetainMarkersTask(PartLoader loader) {
        this.loader = loader;
    }
    @Override
    public void run() {
        try {
            for (int i = 0; i< loader.header.markerCount(); i++) {
                ResRef ref = loader.header.markerRef(i);
                ImageFrame frame = (ImageFrame)loader.rulesTable.get(ref.id());
                frame.acquire();
                // Cached loaders reload each frame after acquiring it.
                if (loader.cached) frame.reload();
            }
        } catch (Exception ex) {
            Log.warn(ex, "Error retaining.");
            loader.errors[0] = ex;
        }
    }
}
