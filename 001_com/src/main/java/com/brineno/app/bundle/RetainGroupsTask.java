/*
 * Retains the Slot stored in tileTable under each decree key from the header, and also updates it
 * when the loader is cached. The first exception ends the loop, is logged and is stored in
 * errors[0], replacing any earlier error.
 */
package com.brineno.app.bundle;

import com.brineno.app.data.Slot;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.core.common.id.model.Identifiable;

class RetainGroupsTask extends ScheduledWork {
    final PartLoader loader;
    RetainGroupsTask(PartLoader loader) {
        this.loader = loader;
    }
    @Override
    public void run() {
        try {
            for (int i = 0; i< loader.header.decreeCount(); i++) {
                Identifiable ref = loader.header.decree(i);
                Slot slot = (Slot)loader.tileTable.get(ref.getKey());
                slot.retain();
                if (loader.cached) slot.update();
            }
        } catch (Exception ex) {
            Log.warn(ex, "Error retaining.");
            loader.errors[0] = ex;
        }
    }
}
