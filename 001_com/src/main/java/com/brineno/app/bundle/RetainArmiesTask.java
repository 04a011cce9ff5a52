package com.brineno.app.bundle;

import com.brineno.app.diplomacy.Ticker;
import com.elvovex.lib.boot.io.base.DelayedAction;
import com.elvovex.lib.boot.logging.Log;

/**
 * Acquires every ticker listed in the header from the tech table.
 */
class RetainArmiesTask extends DelayedAction {
    final PartLoader loader;
    RetainArmiesTask(PartLoader loader) {
        this.loader = loader;
    }
    @Override
    public void run() {
        try {
            for (int i = 0; i< loader.header.tickerCount(); i++) {
                ResRef ref = loader.header.tickerRef(i);
                Ticker ticker = (Ticker)loader.techTable.get(ref.id());
                ticker.acquire();
                // Cached loaders advance each ticker once right after acquiring it.
                if (loader.cached) ticker.advance();
            }
        } catch (Exception ex) {
            Log.warn(ex, "Error retaining.");
            loader.errors[0] = ex;
        }
    }
}
