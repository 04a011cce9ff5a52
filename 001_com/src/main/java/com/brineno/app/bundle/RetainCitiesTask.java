package com.brineno.app.bundle;

import com.brineno.app.diplomacy.Schedule;
import com.elvovex.lib.boot.io.base.DelayedAction;
import com.elvovex.lib.boot.logging.Log;

/**
 * Acquires the primary schedule, then each listed schedule, all from the army table.
 */
class RetainCitiesTask extends DelayedAction {
    final PartLoader loader;
    RetainCitiesTask(PartLoader loader) {
        this.loader = loader;
    }
    @Override
    public void run() {
        try {
            // The primary is retained even when scheduleCount is zero; the loop only covers the
            // further entries.
            ResRef primary = loader.header.primaryScheduleRef();
            Schedule schedule = (Schedule)loader.armyTable.get(primary.id());
            schedule.acquire();
            if (loader.cached) schedule.update();
            for (int i = 0; i< loader.header.scheduleCount(); i++) {
                ResRef ref = loader.header.scheduleRef(i);
                schedule = (Schedule)loader.armyTable.get(ref.id());
                schedule.acquire();
                if (loader.cached) schedule.update();
            }
        } catch (Exception ex) {
            Log.warn(ex, "Error retaining.");
            loader.errors[0] = ex;
        }
    }
}
