/*
 * Retains the CombatState found in resourceTable for the header's first nation and then for each
 * indexed nation, and also calls release2 on each when the loader is cached. An exception stops
 * the remaining nations, is logged and lands in errors[0], replacing any earlier error.
 */
package com.brineno.app.bundle;

import com.brineno.app.diplomacy.CombatState;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.core.common.id.model.Identifiable;

class RetainEntitiesTask extends ScheduledWork {
    final PartLoader loader;
    RetainEntitiesTask(PartLoader loader) {
        this.loader = loader;
    }
    @Override
    public void run() {
        try {
            // The first nation is handled before the loop, which still walks every index from 0.
            Identifiable primary = loader.header.firstNation();
            CombatState state = (CombatState)loader.resourceTable.get(primary.getKey());
            state.retain();
            if (loader.cached) state.release2();
            for (int i = 0; i< loader.header.nationCount(); i++) {
                Identifiable ref = loader.header.nation(i);
                state = (CombatState)loader.resourceTable.get(ref.getKey());
                state.retain();
                if (loader.cached) state.release2();
            }
        } catch (Exception ex) {
            Log.warn(ex, "Error retaining.");
            loader.errors[0] = ex;
        }
    }
}
