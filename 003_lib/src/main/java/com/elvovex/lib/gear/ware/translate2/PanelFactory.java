package com.elvovex.lib.gear.ware.translate2;

import com.elvovex.lib.core.gui.view.ViewFactory;
import com.elvovex.lib.core.gui.view.ViewType;

/**
 * Base factory whose key is fixed to TranslatePanelBase.FACTORY.
 */
public abstract class PanelFactory implements ViewFactory {

    @Override
    public final ViewType getKey() {
        return TranslatePanelBase.FACTORY;
    }
}
