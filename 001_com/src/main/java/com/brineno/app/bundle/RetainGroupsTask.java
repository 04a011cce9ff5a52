package com.brineno.app.bundle;

import com.brineno.app.data.Slot;
import com.elvovex.lib.boot.io.base.DelayedAction;
import com.elvovex.lib.boot.logging.Log;

/**
 * Acquires every tile slot listed in the header, in header order.
 */
class RetainGroupsTask extends DelayedAction {
    final PartLoader loader;
    RetainGroupsTask(PartLoader loader) {
        this.loader = loader;
    }
    @Override
    public void run() {
        try {
            for (int i = 0; i< loader.header.tileCount(); i++) {
                ResRef ref = loader.header.tileRef(i);
                // An id missing from the table gives null here, which fails on acquire and stops
                // the rest of the loop.
                Slot slot = (Slot)loader.tileTable.get(ref.id());
                slot.acquire();
                if (loader.cached) slot.update();
            }
        } catch (Exception ex) {
            Log.warn(ex, "Error retaining.");
            loader.errors[0] = ex;
        }
    }
}
