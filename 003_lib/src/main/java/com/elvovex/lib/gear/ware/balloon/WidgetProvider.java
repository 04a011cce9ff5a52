/*
 * Factory behind WidgetBase.FACTORY: each create call builds a new ChartWidget on the given cache.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class WidgetProvider extends WidgetProviderBase {

    final WidgetFactory factory;

    WidgetProvider(final WidgetFactory factory) {
        super();
        this.factory = factory;
    }

    /**
     * A new widget is returned on every call; nothing is cached here.
     */
    public WidgetBase newPanel(final ViewCache cache) {
        return new ChartWidget(cache);
    }

    @Override
    public ViewHandle create(final ViewCache cache) {
        return newPanel(cache);
    }
}
