/*
 * View key behind AdjustmentWare.factory; createFactory returns an AdjustmentWareProvider, which
 * builds AdjustmentEditor instances for this key.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class AdjustmentWareFactory extends ViewKey {
    public AdjustmentWareProviderBase createProvider() {
        return new AdjustmentWareProvider(this);
    }

    @Override
    public ViewFactory createFactory() {
        return this.createProvider();
    }
}
