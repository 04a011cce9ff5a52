/*
 * Cancel path of DemolishPanel: it closes the panel without applying anything. It then calls the
 * listener's perform(), just as a confirmed demolish does.
 */
package com.brineno.app.ui.dialog;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

/** Demolish cancel click listener. */
class CancelDemolishListener extends HandleAdapter {

    CancelDemolishListener(DemolishPanel panel, DemolishListener listener) {
        this.panel = panel;
        this.listener = listener;
    }

    @Override
    public void start() {
        panel.close();
        listener.perform();
    }

    final DemolishPanel panel;

    final DemolishListener listener;
}
