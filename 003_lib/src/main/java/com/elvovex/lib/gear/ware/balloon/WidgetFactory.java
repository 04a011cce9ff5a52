package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * View key for WidgetBase: its factory is a WidgetProvider bound to this key, and that provider
 * creates ChartWidget views.
 */
class WidgetFactory extends ViewKey {

    public WidgetProviderBase newProvider() {
        return new WidgetProvider(this);
    }

    @Override
    public ViewFactory createFactory() {
        return newProvider();
    }
}
