/*
 * Bridges the painter's WareChangeListener to the widget's AdjustmentListener. It reads that
 * listener at call time, so a listener set after construction still works; null is skipped.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.gear.ware.draw.Work;

class AdjustmentWidgetListener implements WareChangeListener {
    final AdjustmentWidget widget;

    AdjustmentWidgetListener(AdjustmentWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onWareChanged(Work workspace) {
        if (this.widget.listener != null)
            this.widget.listener.onAdjusted(workspace);
    }
}
