package com.brineno.app.bundle;

import com.brineno.app.diplomacy.Clock;
import com.elvovex.lib.boot.io.base.DelayedAction;
import com.elvovex.lib.boot.logging.Log;

/**
 * Acquires every clock listed in the header from the game table.
 */
class RetainScriptsTask extends DelayedAction {
    final PartLoader loader;
    RetainScriptsTask(PartLoader loader) {
        this.loader = loader;
    }
    @Override
    public void run() {
        try {
            for (int i = 0; i< loader.header.gameCount(); i++) {
                ResRef ref = loader.header.gameRef(i);
                Clock clk = (Clock)loader.gameTable.get(ref.id());
                clk.acquire();
                // Cached loaders tick each clock once after acquiring it.
                if (loader.cached) clk.tick();
            }
        } catch (Exception ex) {
            Log.warn(ex, "Error retaining.");
            loader.errors[0] = ex;
        }
    }
}
