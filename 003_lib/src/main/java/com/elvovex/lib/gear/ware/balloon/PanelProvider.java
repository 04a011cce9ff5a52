/*
 * Factory behind PanelBase.FACTORY: each create call builds a new ZoomPanel on the given cache.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class PanelProvider extends PanelProviderBase {

    final PanelFactory2 factory;

    PanelProvider(final PanelFactory2 factory) {
        super();
        this.factory = factory;
    }

    /**
     * A new instance is returned on every call; no panel is reused.
     */
    public PanelBase newPanel(final ViewCache cache) {
        return new ZoomPanel(cache);
    }

    @Override
    public ViewHandle create(final ViewCache cache) {
        return newPanel(cache);
    }
}
