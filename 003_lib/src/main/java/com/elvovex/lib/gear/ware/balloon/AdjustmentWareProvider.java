/*
 * Factory for AdjustmentWare.factory: create forwards to createView, which returns a new
 * AdjustmentEditor bound to the given ViewCache, so resolving the key yields an editor that
 * AdjustmentWidget can cast.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class AdjustmentWareProvider extends AdjustmentWareProviderBase {
    final AdjustmentWareFactory factory;

    AdjustmentWareProvider(AdjustmentWareFactory factory) {
        this.factory = factory;
    }

    public AdjustmentWare createView(ViewCache cache) {
        return new AdjustmentEditor(cache);
    }

    @Override
    public ViewHandle create(ViewCache cache) {
        return createView(cache);
    }
}
