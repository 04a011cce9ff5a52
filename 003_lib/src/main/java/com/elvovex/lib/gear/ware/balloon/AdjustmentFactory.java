/*
 * View key whose factory is an AdjustmentProvider, so resolving this key builds a CheckBoxWidget.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class AdjustmentFactory extends ViewKey {
    public AdjustmentProviderBase createProvider() {
        return new AdjustmentProvider(this);
    }

    @Override
    public ViewFactory createFactory() {
        return createProvider();
    }
}
