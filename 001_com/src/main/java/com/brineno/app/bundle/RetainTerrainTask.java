/*
 * Retains the Delta stored in mapTable under each schema key from the header, and also clears it
 * when the loader is cached. The first exception ends the loop, is logged and is stored in
 * errors[0], replacing any earlier error.
 */
package com.brineno.app.bundle;

import com.brineno.app.state.Delta;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.core.common.id.model.Identifiable;

class RetainTerrainTask extends ScheduledWork {
    final PartLoader loader;
    RetainTerrainTask(PartLoader loader) {
        this.loader = loader;
    }
    @Override
    public void run() {
        try {
            for (int i = 0; i<loader.header.schemaCount(); i++) {
                Identifiable ref = loader.header.schema(i);
                Delta map = (Delta)loader.mapTable.get(ref.getKey());
                map.retain();
                if (loader.cached) map.clear();
            }
        } catch (Exception ex) {
            Log.warn(ex, "Error retaining.");
            loader.errors[0] = ex;
        }
    }
}
