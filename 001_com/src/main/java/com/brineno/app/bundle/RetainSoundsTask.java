/*
 * Retains the Grid stored in sectorTable under each combat key from the header, and also updates
 * it when the loader is cached. The first exception ends the loop, is logged and is stored in
 * errors[0], replacing any earlier error.
 */
package com.brineno.app.bundle;

import com.brineno.app.data.Grid;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.core.common.id.model.Identifiable;

class RetainSoundsTask extends ScheduledWork {
    final PartLoader loader;
    RetainSoundsTask(PartLoader loader) {
        this.loader = loader;
    }
    @Override
    public void run() {
        try {
            for (int i = 0; i< loader.header.getCombatCount(); i++) {
                Identifiable ref = loader.header.getCombat(i);
                Grid grid = (Grid)loader.sectorTable.get(ref.getKey());
                grid.retain();
                if (loader.cached) grid.update();
            }
        } catch (Exception ex) {
            Log.warn(ex, "Error retaining.");
            loader.errors[0] = ex;
        }
    }
}
