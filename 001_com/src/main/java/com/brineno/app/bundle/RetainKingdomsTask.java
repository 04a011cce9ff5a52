package com.brineno.app.bundle;

import com.brineno.app.world2.AnimationSet;
import com.elvovex.lib.boot.io.base.DelayedAction;
import com.elvovex.lib.boot.logging.Log;

/**
 * Acquires every animation set listed in the header; cached loaders reset each one as well.
 */
class RetainKingdomsTask extends DelayedAction {
    final PartLoader loader;
    RetainKingdomsTask(PartLoader loader) {
        this.loader = loader;
    }
    @Override
    public void run() {
        try {
            for (int i = 0; i< loader.header.animationCount(); i++) {
                ResRef ref = loader.header.animationRef(i);
                // A failure on one entry skips all later entries, since the loop sits inside the
                // single try.
                AnimationSet set = (AnimationSet)loader.nationTable.get(ref.id());
                set.acquire();
                if (loader.cached) set.reset();
            }
        } catch (Exception ex) {
            Log.warn(ex, "Error retaining.");
            loader.errors[0] = ex;
        }
    }
}
