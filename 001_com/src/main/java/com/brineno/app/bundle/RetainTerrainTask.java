package com.brineno.app.bundle;

import com.brineno.app.state.Delta;
import com.elvovex.lib.boot.io.base.DelayedAction;
import com.elvovex.lib.boot.logging.Log;

/**
 * Acquires every map delta listed in the header from the map table.
 */
class RetainTerrainTask extends DelayedAction {
    final PartLoader loader;
    RetainTerrainTask(PartLoader loader) {
        this.loader = loader;
    }
    @Override
    public void run() {
        try {
            for (int i = 0; i<loader.header.entryCount(); i++) {
                ResRef ref = loader.header.entryRef(i);
                Delta map = (Delta)loader.mapTable.get(ref.id());
                map.acquire();
                // For cached loaders the delta is cleared straight after it is acquired.
                if (loader.cached) map.clear();
            }
        } catch (Exception ex) {
            Log.warn(ex, "Error retaining.");
            loader.errors[0] = ex;
        }
    }
}
