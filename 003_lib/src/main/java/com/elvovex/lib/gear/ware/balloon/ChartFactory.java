package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.app.gui.view.ViewFactory;
import com.elvovex.lib.app.gui.view.ViewKey;

/**
 * View key whose providers create ChartPanel views.
 */
class ChartFactory extends ViewKey {

    public ChartProviderBase newProvider() {
        return new ChartProvider(this);
    }

    @Override
    public ViewFactory newFactory() {
        return newProvider();
    }
}
