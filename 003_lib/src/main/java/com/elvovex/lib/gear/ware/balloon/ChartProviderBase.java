package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.app.gui.view.ViewFactory;
import com.elvovex.lib.app.gui.view.ViewKey;

/**
 * getKey is final so every chart provider reports ChartBase.FACTORY.
 */
public abstract class ChartProviderBase implements ViewFactory {

    @Override
    public final ViewKey getKey() {
        return ChartBase.FACTORY;
    }
}
