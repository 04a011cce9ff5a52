/*
 * A view key whose factory is a new MapPanelFactory holding this key.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewKey;

class MapPanelDescriptorProvider extends ViewKey {

    @Override
    public MapPanelFactoryBase createFactory() {
        return new MapPanelFactory(this);
    }
}
