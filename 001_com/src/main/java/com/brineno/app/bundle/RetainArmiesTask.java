/*
 * Retains the Ticker stored in techTable under each belief key from the loader's header, and also
 * advances it when the loader is cached. The first failure, such as a null lookup result, ends the
 * loop, is logged and is stored in errors[0], replacing any earlier error.
 */
package com.brineno.app.bundle;

import com.brineno.app.diplomacy.Ticker;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.core.common.id.model.Identifiable;

class RetainArmiesTask extends ScheduledWork {
    final PartLoader loader;
    RetainArmiesTask(PartLoader loader) {
        this.loader = loader;
    }
    @Override
    public void run() {
        try {
            for (int i = 0; i< loader.header.beliefCount(); i++) {
                Identifiable ref = loader.header.belief(i);
                Ticker ticker = (Ticker)loader.techTable.get(ref.getKey());
                ticker.retain();
                if (loader.cached) ticker.advance();
            }
        } catch (Exception ex) {
            Log.warn(ex, "Error retaining.");
            loader.errors[0] = ex;
        }
    }
}
