/*
 * Abstract painter for the adjustment dialog. AdjustmentWidget resolves implementations through
 * the static factory key, then passes them a change listener and the Work to edit.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.ware.draw.Work;

public abstract class AdjustmentWare extends Painter {
    public static final ViewKey factory = new AdjustmentWareFactory();

    protected AdjustmentWare(ViewCache b) {
        super(b);
    }

    public abstract void setChangeListener(WareChangeListener listener);

    public abstract void setWare(Work workspace);
}
