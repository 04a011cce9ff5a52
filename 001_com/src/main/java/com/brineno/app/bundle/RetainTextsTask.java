/*
 * Retains the Pair in cityTable for the header's terrain key and then for each matter key, and
 * also disposes each one when the loader is cached. An exception skips the remaining entries, is
 * logged and lands in errors[0], replacing any earlier error.
 */
package com.brineno.app.bundle;

import com.brineno.app.save.Pair;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.core.common.id.model.Identifiable;

class RetainTextsTask extends ScheduledWork {
    final PartLoader loader;
    RetainTextsTask(PartLoader loader) {
        this.loader = loader;
    }
    @Override
    public void run() {
        try {
            // The terrain entry is handled before the matter loop, which starts at index 0.
            Identifiable primary = loader.header.getTerrain();
            Pair text = (Pair)loader.cityTable.get(primary.getKey());
            text.retain();
            if (loader.cached) text.dispose();
            for (int i = 0; i< loader.header.matterCount(); i++) {
                Identifiable ref = loader.header.matter(i);
                text = (Pair)loader.cityTable.get(ref.getKey());
                text.retain();
                if (loader.cached) text.dispose();
            }
        } catch (Exception ex) {
            Log.warn(ex, "Error retaining.");
            loader.errors[0] = ex;
        }
    }
}
