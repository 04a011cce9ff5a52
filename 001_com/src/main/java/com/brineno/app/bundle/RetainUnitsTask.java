/*
 * Walks the same schema keys as RetainTerrainTask, but over scoreTable, retaining each non-null
 * ImageGroup and disposing it when the loader is cached. In cached mode other than BUNDLE, every
 * later key is repointed to the first non-null group.
 */
package com.brineno.app.bundle;

import com.brineno.app.data.ImageGroup;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.core.common.id.model.Identifiable;

class RetainUnitsTask extends ScheduledWork {
    final PartLoader loader;
    RetainUnitsTask(PartLoader loader) {
        this.loader = loader;
    }
    @Override
    public void run() {
        try {
            ImageGroup previous = null;
            for (int i = 0; i<loader.header.schemaCount(); i++) {
                Identifiable ref = loader.header.schema(i);
                ImageGroup group = (ImageGroup)loader.scoreTable.get(ref.getKey());
                // A null entry is skipped and leaves previous unchanged.
                if (group!=null) {
                    // reuse the previous instance in the table
                    if (previous != null) {
                        // Example with keys A, B and C mapped to gA, gB and gC, cached and in
                        // MODULE mode: B and C are rewritten to gA, so gA is retained and disposed
                        // three times and gB and gC are left unused.
                        if (loader.cached && loader.mode!=BundleMode.BUNDLE) {
                            loader.scoreTable.put(ref.getKey(), previous);
                            group = previous;
                        }
                    }
                    group.retain();
                    previous = group;
                    
                    if (loader.cached) group.dispose();
                }
            }
        } catch (Exception ex) {
            Log.warn(ex, "Error retaining.");
            loader.errors[0] = ex;
        }
    }
}
