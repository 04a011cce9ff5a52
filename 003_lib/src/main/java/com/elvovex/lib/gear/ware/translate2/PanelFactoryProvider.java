package com.elvovex.lib.gear.ware.translate2;

import com.elvovex.lib.core.gui.view.ViewFactory;
import com.elvovex.lib.core.gui.view.ViewType;

/**
 * View type key whose factory builds translate panels.
 */
class PanelFactoryProvider extends ViewType {

    public PanelFactory createFactory() {
        return new TranslatePanelFactory(this);
    }

    @Override
    public ViewFactory getFactory() {
        // Each call returns a new factory instance.
        return createFactory();
    }
}
