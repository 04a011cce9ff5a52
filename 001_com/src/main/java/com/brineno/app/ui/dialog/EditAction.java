/*
 * Opens the rename dialog for the panel's current settlement, loading the settlement into it
 * before the dialog is drawn.
 */
package com.brineno.app.ui.dialog;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class EditAction extends HandleAdapter {

    final GovernPanel panel;

    EditAction(GovernPanel panel) {
        this.panel = panel;
    }
    
    @Override
    public void start() {
        panel.editPanel.setLocation(panel.settlement);
        panel.setSelection(panel.editPanel);
    }

}
