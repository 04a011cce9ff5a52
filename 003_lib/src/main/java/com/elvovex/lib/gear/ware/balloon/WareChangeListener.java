/*
 * Callback invoked when the adjustment editor commits a changed Work.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.gear.ware.draw.Work;

public abstract interface WareChangeListener {
    public abstract void onWareChanged(Work workspace);
}
