package com.brineno.app.bundle;

import com.brineno.app.map.Melody;
import com.elvovex.lib.boot.io.base.DelayedAction;
import com.elvovex.lib.boot.logging.Log;

/**
 * Acquires every melody listed in the header from the terrain table.
 */
class RetainSpritesTask extends DelayedAction {
    final PartLoader loader;
    RetainSpritesTask(PartLoader loader) {
        this.loader = loader;
    }
    @Override
    public void run() {
        try {
            for (int i = 0; i<loader.header.spriteCount(); i++) {
                ResRef ref = loader.header.spriteRef(i);
                Melody melody = (Melody)loader.terrainTable.get(ref.id());
                melody.acquire();
                // Cached loaders stop each melody once it is acquired.
                if (loader.cached) melody.stop();
            }
        } catch (Exception ex) {
            Log.warn(ex, "Error retaining.");
            loader.errors[0] = ex;
        }
    }
}
