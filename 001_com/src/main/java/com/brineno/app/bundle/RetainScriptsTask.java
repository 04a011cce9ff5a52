/*
 * Retains the Clock stored in gameTable under each invent key from the header, and also ticks it
 * when the loader is cached. The first exception ends the loop, is logged and is stored in
 * errors[0], replacing any earlier error.
 */
package com.brineno.app.bundle;

import com.brineno.app.diplomacy.Clock;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.core.common.id.model.Identifiable;

class RetainScriptsTask extends ScheduledWork {
    final PartLoader loader;
    RetainScriptsTask(PartLoader loader) {
        this.loader = loader;
    }
    @Override
    public void run() {
        try {
            for (int i = 0; i< loader.header.inventCount(); i++) {
                Identifiable ref = loader.header.invent(i);
                Clock clk = (Clock)loader.gameTable.get(ref.getKey());
                clk.retain();
                if (loader.cached) clk.tick();
            }
        } catch (Exception ex) {
            Log.warn(ex, "Error retaining.");
            loader.errors[0] = ex;
        }
    }
}
