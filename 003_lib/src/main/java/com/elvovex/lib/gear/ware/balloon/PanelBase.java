/*
 * Abstract host for a panel that takes a drawing controller, registered under a FACTORY key whose
 * provider builds ZoomPanel instances.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.ware.draw.DrawController;

public abstract class PanelBase extends ViewHost {

    public static final ViewKey FACTORY = new PanelFactory2();

    protected PanelBase(ViewCache cache) {
        super(cache);
    }

    public abstract void setData(DrawController data);
}
