package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.core.view.host.ViewDescriptor;

class MapPanelDescriptorProvider extends ViewDescriptor {

    @Override
    public MapPanelFactoryBase getFactory() {
        // Each call returns a new factory tied to this descriptor.
        return new MapPanelFactory(this);
    }
}
