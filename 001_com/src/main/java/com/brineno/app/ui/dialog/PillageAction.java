/*
 * Opens the pillage sub-dialog, first passing it the panel's current settlement as its selection
 * and then drawing it through GovernPanel.setSelection.
 */
package com.brineno.app.ui.dialog;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class PillageAction extends HandleAdapter {

    final GovernPanel panel;

    PillageAction(GovernPanel panel) {
        this.panel = panel;
    }
    
    @Override
    public void start() {
        panel.pillagePanel.setSelection(panel.settlement);
        panel.setSelection(panel.pillagePanel);
    }

}
