package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.app.gui.view.ViewFactory;
import com.elvovex.lib.app.gui.view.ViewKey;

/**
 * View key whose providers create ChartWidget views.
 */
class WidgetFactory extends ViewKey {

    public WidgetProviderBase newProvider() {
        return new WidgetProvider(this);
    }

    @Override
    public ViewFactory newFactory() {
        return newProvider();
    }
}
