/*
 * Factory reached through TranslatePanelBase.FACTORY; create delegates to createPanel, which
 * returns a new TranslatePanel built with its no-argument constructor. It keeps a reference to the
 * provider that made it.
 */
package com.elvovex.lib.gear.ware.translate2;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class TranslatePanelFactory extends PanelFactory {

    final PanelFactoryProvider owner;

    TranslatePanelFactory(PanelFactoryProvider owner) {
        this.owner = owner;
    }

    public TranslatePanelBase createPanel(ViewCache cache) {
        return new TranslatePanel();
    }

    @Override
    public ViewHandle create(ViewCache cache) {
        return createPanel(cache);
    }
}
