package com.brineno.app.bundle;

import com.elvovex.lib.core.image.Picture;
import com.elvovex.lib.boot.io.base.DelayedAction;
import com.elvovex.lib.boot.logging.Log;

/**
 * Acquires the preview image if there is one.
 */
class RetainPlayersTask extends DelayedAction {
    final PartLoader loader;
    RetainPlayersTask(PartLoader loader) {
        this.loader = loader;
    }
    @Override
    public void run() {
        try {
            Picture preview = loader.header.assets().preview();
            // A missing preview is allowed and simply skipped.
            if (preview != null) {
                preview.acquire();
                if (loader.cached) preview.dispose();
            }
        } catch (Exception ex) {
            Log.warn(ex, "Error retaining.");
            loader.errors[0] = ex;
        }
    }
}
