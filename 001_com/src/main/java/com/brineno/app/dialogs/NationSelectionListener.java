package com.brineno.app.dialogs;

import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.layout.component.widget.control.SelectionListener;

/**
 * Turns Modify and Remove on only while a nation is selected.
 */
class NationSelectionListener implements SelectionListener {

    final NationsDialog dialog;

    NationSelectionListener(NationsDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public void onSelectionChanged() {
        dialog.modifyButton.receiveEvent(dialog.nationList.hasSelection() ? Enablement.ENABLED : Enablement.DISABLED);
        dialog.removeButton.receiveEvent(dialog.nationList.hasSelection() ? Enablement.ENABLED : Enablement.DISABLED);
    }    
}
