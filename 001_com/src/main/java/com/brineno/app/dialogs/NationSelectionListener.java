/*
 * Enables Modify and Remove while the nation list has a selection, and disables both when the
 * selected index is negative.
 */
package com.brineno.app.dialogs;

import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.app.ui.dropdown.ChangeListener;

class NationSelectionListener implements ChangeListener {

    final NationsDialog dialog;

    NationSelectionListener(NationsDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void changed() {
        dialog.modifyButton.receiveEvent((dialog.nationList.getSelectedIndex() >= 0) ? Enablement.ENABLED : Enablement.DISABLED);
        dialog.removeButton.receiveEvent((dialog.nationList.getSelectedIndex() >= 0) ? Enablement.ENABLED : Enablement.DISABLED);
    }    
}
