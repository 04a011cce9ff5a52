/*
 * View key whose factory is a ChartProvider bound to this key, so this key leads to ChartPanel
 * instances.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class ChartFactory extends ViewKey {

    public ChartProviderBase newProvider() {
        return new ChartProvider(this);
    }

    @Override
    public ViewFactory createFactory() {
        return newProvider();
    }
}
