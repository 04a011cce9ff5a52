/*
 * Retains the Schedule found in armyTable for the header's first league and then for each indexed
 * league, calling update on each as well when the loader is cached. An exception skips the
 * remaining leagues, is logged and lands in errors[0], replacing any earlier error.
 */
package com.brineno.app.bundle;

import com.brineno.app.diplomacy.Schedule;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.core.common.id.model.Identifiable;

class RetainCitiesTask extends ScheduledWork {
    final PartLoader loader;
    RetainCitiesTask(PartLoader loader) {
        this.loader = loader;
    }
    @Override
    public void run() {
        try {
            // The first league is handled on its own before the loop, which still starts at index
            // 0.
            Identifiable primary = loader.header.firstLeague();
            Schedule schedule = (Schedule)loader.armyTable.get(primary.getKey());
            schedule.retain();
            if (loader.cached) schedule.update();
            for (int i = 0; i< loader.header.leagueCount(); i++) {
                Identifiable ref = loader.header.league(i);
                schedule = (Schedule)loader.armyTable.get(ref.getKey());
                schedule.retain();
                if (loader.cached) schedule.update();
            }
        } catch (Exception ex) {
            Log.warn(ex, "Error retaining.");
            loader.errors[0] = ex;
        }
    }
}
