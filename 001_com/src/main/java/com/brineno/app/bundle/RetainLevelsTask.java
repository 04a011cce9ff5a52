package com.brineno.app.bundle;

import com.brineno.app.data.PieceEffect;
import com.elvovex.lib.boot.io.base.DelayedAction;
import com.elvovex.lib.boot.logging.Log;

/**
 * Acquires every unit effect listed in the header; cached loaders also stop them.
 */
class RetainLevelsTask extends DelayedAction {
    final PartLoader loader;
    RetainLevelsTask(PartLoader loader) {
        this.loader = loader;
    }
    @Override
    public void run() {
        try {
            for (int i = 0; i<loader.header.unitCount(); i++) {
                ResRef ref = loader.header.unitRef(i);
                PieceEffect effects = (PieceEffect)loader.unitTable.get(ref.id());
                // A missing table entry fails here and ends the loop for all later units.
                effects.acquire();
                if (loader.cached) effects.stop();
            }
        } catch (Exception ex) {
            Log.warn(ex, "Error retaining.");
            loader.errors[0] = ex;
        }
    }
}
