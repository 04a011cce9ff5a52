/*
 * Abstract view host for a chart panel that receives a drawing controller through setData. Its
 * shared FACTORY key yields providers that build ChartPanel instances.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.ware.draw.DrawController;

public abstract class ChartBase extends ViewHost {

    public static final ViewKey FACTORY = new ChartFactory();

    protected ChartBase(ViewCache cache) {
        super(cache);
    }

    public abstract void setData(DrawController data);
}
