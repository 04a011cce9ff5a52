/*
 * An abstract view host for map panels, found through the shared FACTORY key. Subclasses receive
 * their DrawController through setScreen.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.ware.draw.DrawController;

public abstract class MapPanelBase extends ViewHost {

    public static final ViewKey FACTORY = new MapPanelDescriptorProvider();

    protected MapPanelBase(ViewCache cache) {
        super(cache);
    }

    public abstract void setScreen(DrawController screen);
}
