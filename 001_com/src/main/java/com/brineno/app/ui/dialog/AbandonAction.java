/*
 * Opens the abandon sub-dialog: it loads the panel's current settlement into the shared abandon
 * dialog, then draws that dialog through GovernPanel.setSelection.
 */
package com.brineno.app.ui.dialog;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class AbandonAction extends HandleAdapter {

    final GovernPanel panel;

    AbandonAction(GovernPanel panel) {
        this.panel = panel;
    }
    
    @Override
    public void start() {
        panel.abandonPanel.setSettlement(panel.settlement);
        panel.setSelection(panel.abandonPanel);
    }

}
