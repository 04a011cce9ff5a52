/*
 * Creates a MapPanel for each cache it is given; the key it reports comes from the base class.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewCache;

class MapPanelFactory extends MapPanelFactoryBase {

    final MapPanelDescriptorProvider provider;

    MapPanelFactory(MapPanelDescriptorProvider provider) {
        this.provider = provider;
    }

    @Override
    public MapPanelBase create(ViewCache cache) {
        return new MapPanel(cache);
    }

}
