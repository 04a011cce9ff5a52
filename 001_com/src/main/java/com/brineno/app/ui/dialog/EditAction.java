package com.brineno.app.ui.dialog;

import com.elvovex.lib.base.gui.widget.part.control.ClickAction;

/**
 * Opens the rename dialog for the settlement currently shown.
 */
class EditAction extends ClickAction {

    final GovernPanel panel;

    EditAction(GovernPanel panel) {
        this.panel = panel;
    }
    
    @Override
    public void onClick() {
        panel.editPanel.setLocation(panel.settlement);
        panel.setSelection(panel.editPanel);
    }

}
