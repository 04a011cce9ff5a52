package com.brineno.app.bundle;

import com.brineno.app.save.Pair;
import com.elvovex.lib.boot.io.base.DelayedAction;
import com.elvovex.lib.boot.logging.Log;

/**
 * Acquires the primary text pair, then each listed pair, from the city table.
 */
class RetainTextsTask extends DelayedAction {
    final PartLoader loader;
    RetainTextsTask(PartLoader loader) {
        this.loader = loader;
    }
    @Override
    public void run() {
        try {
            // The primary is retained even when textCount is zero, and cached loaders dispose it
            // too.
            ResRef primary = loader.header.primaryTextRef();
            Pair text = (Pair)loader.cityTable.get(primary.id());
            text.acquire();
            if (loader.cached) text.dispose();
            for (int i = 0; i< loader.header.textCount(); i++) {
                ResRef ref = loader.header.textRef(i);
                text = (Pair)loader.cityTable.get(ref.id());
                text.acquire();
                if (loader.cached) text.dispose();
            }
        } catch (Exception ex) {
            Log.warn(ex, "Error retaining.");
            loader.errors[0] = ex;
        }
    }
}
