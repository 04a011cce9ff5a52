/*
 * Retains the PieceEffect stored in unitTable under each effect key from the header, and also
 * stops it when the loader is cached. The first exception ends the loop, is logged and is stored
 * in errors[0], replacing any earlier error.
 */
package com.brineno.app.bundle;

import com.brineno.app.data.PieceEffect;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.core.common.id.model.Identifiable;

class RetainLevelsTask extends ScheduledWork {
    final PartLoader loader;
    RetainLevelsTask(PartLoader loader) {
        this.loader = loader;
    }
    @Override
    public void run() {
        try {
            for (int i = 0; i<loader.header.effectCount(); i++) {
                Identifiable ref = loader.header.effect(i);
                PieceEffect effects = (PieceEffect)loader.unitTable.get(ref.getKey());
                effects.retain();
                if (loader.cached) effects.stop();
            }
        } catch (Exception ex) {
            Log.warn(ex, "Error retaining.");
            loader.errors[0] = ex;
        }
    }
}
