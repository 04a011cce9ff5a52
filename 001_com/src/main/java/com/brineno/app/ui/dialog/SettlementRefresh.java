package com.brineno.app.ui.dialog;

import com.elvovex.lib.base.gui.widget.part.control.ClickAction;

/**
 * Click handler that closes the owning end-turn dialog first, then reports the close as a cancel
 * to the refresher.
 */
class SettlementRefresh extends ClickAction {
    
    final EndTurnDialog panel;
    final Cancellable refresher;

    SettlementRefresh(EndTurnDialog panel, Cancellable refresher) {
        this.panel = panel;
        this.refresher = refresher;
    }
    
    @Override
    public void onClick() {
        panel.close();
        refresher.onCancel();    
    }

}
