/*
 * Callback that receives the Work once an adjustment is applied.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.gear.ware.draw.Work;

public abstract interface AdjustmentListener {
    public abstract void onAdjusted(Work workspace);
}
