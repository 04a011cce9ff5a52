/*
 * When the handle starts, it first closes the given end-turn dialog and then calls onCancel on the
 * supplied refresher.
 */
package com.brineno.app.ui.dialog;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class SettlementRefresh extends HandleAdapter {
    
    final EndTurnDialog panel;
    final Cancellable refresher;

    SettlementRefresh(EndTurnDialog panel, Cancellable refresher) {
        this.panel = panel;
        this.refresher = refresher;
    }
    
    @Override
    public void start() {
        panel.close();
        refresher.onCancel();    
    }

}
