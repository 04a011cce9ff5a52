/*
 * A factory base whose key is fixed to MapPanelBase.FACTORY and cannot be overridden.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

public abstract class MapPanelFactoryBase implements ViewFactory {

    @Override
    public final ViewKey getKey() {
        return MapPanelBase.FACTORY;
    }

}
