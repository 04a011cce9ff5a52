package com.brineno.app.ui.dialog;

import com.elvovex.lib.base.gui.widget.part.control.ClickAction;

/**
 * Opens the abandon dialog for the settlement currently shown.
 */
class AbandonAction extends ClickAction {

    final GovernPanel panel;

    AbandonAction(GovernPanel panel) {
        this.panel = panel;
    }
    
    @Override
    public void onClick() {
        panel.abandonPanel.setSettlement(panel.settlement);
        panel.setSelection(panel.abandonPanel);
    }

}
