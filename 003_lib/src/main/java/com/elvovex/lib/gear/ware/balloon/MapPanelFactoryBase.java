package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.core.view.host.ViewDescriptor;
import com.elvovex.lib.core.view.host.ViewFactory;

public abstract class MapPanelFactoryBase implements ViewFactory {

    @Override
    public final ViewDescriptor getKey() {
        // Final, so every subclass reports the same descriptor key.
        return MapPanelBase.FACTORY;
    }

}
