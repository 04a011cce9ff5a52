package com.brineno.app.bundle;

import com.brineno.app.diplomacy.CombatState;
import com.elvovex.lib.boot.io.base.DelayedAction;
import com.elvovex.lib.boot.logging.Log;

/**
 * Acquires the primary combat state first, then every secondary one.
 */
class RetainEntitiesTask extends DelayedAction {
    final PartLoader loader;
    RetainEntitiesTask(PartLoader loader) {
        this.loader = loader;
    }
    @Override
    public void run() {
        try {
            // The primary is handled outside the loop, so it is acquired even when the secondary
            // count is zero.
            ResRef primary = loader.header.primaryRef();
            CombatState state = (CombatState)loader.resourceTable.get(primary.id());
            state.acquire();
            if (loader.cached) state.refresh();
            for (int i = 0; i< loader.header.secondaryCount(); i++) {
                ResRef ref = loader.header.secondaryRef(i);
                state = (CombatState)loader.resourceTable.get(ref.id());
                state.acquire();
                if (loader.cached) state.refresh();
            }
        } catch (Exception ex) {
            Log.warn(ex, "Error retaining.");
            // Records the failure for the loader instead of rethrowing, so the delayed action
            // itself always finishes normally.
            loader.errors[0] = ex;
        }
    }
}
