/*
 * View key for PanelBase: its factory is a PanelProvider bound to this key, and that provider
 * creates ZoomPanel views.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class PanelFactory2 extends ViewKey {

    public PanelProviderBase newProvider() {
        return new PanelProvider(this);
    }

    @Override
    public ViewFactory createFactory() {
        return newProvider();
    }
}
