/*
 * View factory created by AdjustmentFactory: create forwards to createView, which builds a
 * CheckBoxWidget on the given ViewCache, and the key comes from AdjustmentProviderBase.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class AdjustmentProvider extends AdjustmentProviderBase {
    final AdjustmentFactory factory;

    AdjustmentProvider(AdjustmentFactory factory) {
        this.factory = factory;
    }

    public CheckBoxBase createView(ViewCache cache) {
        return new CheckBoxWidget(cache);
    }

    @Override
    public ViewHandle create(ViewCache cache) {
        return createView(cache);
    }
}
