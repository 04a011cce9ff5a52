/*
 * Factory behind ChartBase.FACTORY: each create call builds a new ChartPanel on the given cache.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class ChartProvider extends ChartProviderBase {

    final ChartFactory factory;

    ChartProvider(final ChartFactory factory) {
        super();
        this.factory = factory;
    }

    /**
     * A fresh panel is returned on every call; nothing is cached here.
     */
    public ChartBase newPanel(final ViewCache cache) {
        return new ChartPanel(cache);
    }

    @Override
    public ViewHandle create(final ViewCache cache) {
        return newPanel(cache);
    }
}
