/*
 * Enables the coalitions dialog's Modify and Remove buttons while the list has a selected entry
 * and disables both when the selected index is negative.
 */
package com.brineno.app.dialogs;

import com.elvovex.lib.app.ui.dropdown.ChangeListener;
import com.elvovex.lib.ui.styles.Enablement;

class CoalitionSelectionListener implements ChangeListener {

    final CoalitionsDialog dialog;

    CoalitionSelectionListener(CoalitionsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void changed() {
        // Both buttons use the same test, so they switch together.
        dialog.modifyButton.receiveEvent((dialog.coalitionList.getSelectedIndex() >= 0) ? Enablement.ENABLED
                : Enablement.DISABLED);
        dialog.removeButton.receiveEvent((dialog.coalitionList.getSelectedIndex() >= 0) ? Enablement.ENABLED
                : Enablement.DISABLED);
    }
}
