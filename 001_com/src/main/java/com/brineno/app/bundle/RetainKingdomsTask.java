/*
 * Retains the AnimationSet stored in nationTable under each nature key from the header, and also
 * resets it when the loader is cached. The first exception ends the loop, is logged and is stored
 * in errors[0], replacing any earlier error.
 */
package com.brineno.app.bundle;

import com.brineno.app.world2.AnimationSet;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.core.common.id.model.Identifiable;

class RetainKingdomsTask extends ScheduledWork {
    final PartLoader loader;
    RetainKingdomsTask(PartLoader loader) {
        this.loader = loader;
    }
    @Override
    public void run() {
        try {
            for (int i = 0; i< loader.header.natureCount(); i++) {
                Identifiable ref = loader.header.nature(i);
                AnimationSet set = (AnimationSet)loader.nationTable.get(ref.getKey());
                set.retain();
                if (loader.cached) set.reset();
            }
        } catch (Exception ex) {
            Log.warn(ex, "Error retaining.");
            loader.errors[0] = ex;
        }
    }
}
