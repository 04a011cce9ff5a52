/*
 * Fixes the key of every widget provider to WidgetBase.FACTORY; the method is final so subclasses
 * cannot report another key.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class WidgetProviderBase implements ViewFactory {

    @Override
    public final ViewKey getKey() {
        return WidgetBase.FACTORY;
    }
}
