package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.app.gui.view.ViewFactory;
import com.elvovex.lib.app.gui.view.ViewKey;

/**
 * View key whose providers create ZoomPanel views.
 */
class PanelFactory2 extends ViewKey {

    public PanelProviderBase newProvider() {
        return new PanelProvider(this);
    }

    @Override
    public ViewFactory newFactory() {
        return newProvider();
    }
}
