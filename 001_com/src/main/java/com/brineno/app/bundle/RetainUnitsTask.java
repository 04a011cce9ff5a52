package com.brineno.app.bundle;

import com.brineno.app.data.ImageGroup;
import com.elvovex.lib.boot.io.base.DelayedAction;
import com.elvovex.lib.boot.logging.Log;

/**
 * Acquires the image groups listed in the header, skipping ids that have no group.
 */
class RetainUnitsTask extends DelayedAction {
    final PartLoader loader;
    RetainUnitsTask(PartLoader loader) {
        this.loader = loader;
    }
    @Override
    public void run() {
        try {
            ImageGroup previous = null;
            for (int i = 0; i<loader.header.entryCount(); i++) {
                ResRef ref = loader.header.entryRef(i);
                ImageGroup group = (ImageGroup)loader.scoreTable.get(ref.id());
                // Null entries are skipped and do not reset previous, so reuse continues across
                // the gaps.
                if (group!=null) {
                    // reuse the previous instance in the table
                    if (previous != null) {
                        // Outside BUNDLE mode a cached loader puts the first found group in place
                        // of every later entry; for example, entries A, B, C all end up mapped to
                        // A.
                        if (loader.cached && loader.mode!=BundleMode.BUNDLE) {
                            loader.scoreTable.put(ref.id(), previous);
                            group = previous;
                        }
                    }
                    group.acquire();
                    previous = group;
                    
                    // The group is disposed after it is recorded as previous, so a later entry can
                    // reuse a disposed group.
                    if (loader.cached) group.dispose();
                }
            }
        } catch (Exception ex) {
            Log.warn(ex, "Error retaining.");
            loader.errors[0] = ex;
        }
    }
}
