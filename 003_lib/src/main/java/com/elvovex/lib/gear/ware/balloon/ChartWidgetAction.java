/*
 * Handle adapter that forwards the handle's start event to the owning ChartWidget's listener,
 * which must be set before the first start.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class ChartWidgetAction extends HandleAdapter {

    final ChartWidget owner;

    ChartWidgetAction(final ChartWidget owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void start() {
        owner.listener.onChange();
    }
}
