/*
 * View key stored as TranslatePanelBase.FACTORY; every createFactory call builds a fresh
 * TranslatePanelFactory that holds a reference back to this key.
 */
package com.elvovex.lib.gear.ware.translate2;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class PanelFactoryProvider extends ViewKey {

    public PanelFactory create() {
        return new TranslatePanelFactory(this);
    }

    @Override
    public ViewFactory createFactory() {
        return create();
    }
}
