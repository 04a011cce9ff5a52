/*
 * Base factory whose final getKey returns AdjustmentWare.factory, tying every subclass to that
 * key.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class AdjustmentWareProviderBase implements ViewFactory {
    @Override
    public final ViewKey getKey() {
        return AdjustmentWare.factory;
    }
}
