package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.app.gui.view.ViewFactory;
import com.elvovex.lib.app.gui.view.ViewKey;

/**
 * getKey is final so every widget provider reports WidgetBase.FACTORY.
 */
public abstract class WidgetProviderBase implements ViewFactory {

    @Override
    public final ViewKey getKey() {
        return WidgetBase.FACTORY;
    }
}
