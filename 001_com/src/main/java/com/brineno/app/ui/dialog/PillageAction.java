package com.brineno.app.ui.dialog;

import com.elvovex.lib.base.gui.widget.part.control.ClickAction;

/**
 * Opens the pillage panel for the settlement currently shown.
 */
class PillageAction extends ClickAction {

    final GovernPanel panel;

    PillageAction(GovernPanel panel) {
        this.panel = panel;
    }
    
    @Override
    public void onClick() {
        panel.pillagePanel.setSelection(panel.settlement);
        panel.setSelection(panel.pillagePanel);
    }

}
