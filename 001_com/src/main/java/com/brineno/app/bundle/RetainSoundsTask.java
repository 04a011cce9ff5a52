package com.brineno.app.bundle;

import com.brineno.app.data.Grid;
import com.elvovex.lib.boot.io.base.DelayedAction;
import com.elvovex.lib.boot.logging.Log;

/**
 * Acquires every sector grid listed in the header.
 */
class RetainSoundsTask extends DelayedAction {
    final PartLoader loader;
    RetainSoundsTask(PartLoader loader) {
        this.loader = loader;
    }
    @Override
    public void run() {
        try {
            for (int i = 0; i< loader.header.sectorCount(); i++) {
                ResRef ref = loader.header.sectorRef(i);
                Grid grid = (Grid)loader.sectorTable.get(ref.id());
                grid.acquire();
                // Cached loaders update each grid right after acquiring it.
                if (loader.cached) grid.update();
            }
        } catch (Exception ex) {
            Log.warn(ex, "Error retaining.");
            loader.errors[0] = ex;
        }
    }
}
