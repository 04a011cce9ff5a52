package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.base.dialog.view.ViewType;

/**
 * View type producing AdjustmentWareProvider instances that build AdjustmentEditor views.
 */
class AdjustmentWareFactory extends ViewType {
    public AdjustmentWareProviderBase createProvider() {
        return new AdjustmentWareProvider(this);
    }

    @Override
    public ViewFactory createFactory() {
        // Delegates so the generic and typed factory calls agree.
        return this.createProvider();
    }
}
