package com.brineno.app.dialogs;

import com.elvovex.lib.base.gui.widget.control.input.SelectionListener;
import com.elvovex.lib.ui.styles.Enablement;

/**
 * Keeps modify and remove enabled only while a coalition row is selected.
 */
class CoalitionSelectionListener implements SelectionListener {

    final CoalitionsDialog dialog;

    CoalitionSelectionListener(CoalitionsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void selectionChanged() {
        // Both buttons follow the same rule.
        dialog.modifyButton.receiveEvent((dialog.coalitionList.hasSelection()) ? Enablement.ENABLED
                : Enablement.DISABLED);
        dialog.removeButton.receiveEvent((dialog.coalitionList.hasSelection()) ? Enablement.ENABLED
                : Enablement.DISABLED);
    }
}
