/*
 * Base view factory with a final getKey fixed to CheckBoxBase.FACTORY; subclasses supply only
 * creation.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class AdjustmentProviderBase implements ViewFactory {
    @Override
    public final ViewKey getKey() {
        return CheckBoxBase.FACTORY;
    }
}
