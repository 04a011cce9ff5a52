/*
 * Handles one decree's Enact button: it aims the enact dialog at the current settlement and at the
 * decree unit fixed at construction, then draws that dialog.
 */
package com.brineno.app.ui.dialog;

import com.brineno.app.data.Unit;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class EnactAction2 extends HandleAdapter {
    
    final GovernPanel panel;
    final Unit enact;

    EnactAction2(GovernPanel panel, Unit enact) {
        this.panel = panel;
        this.enact = enact;
    }
    
    @Override
    public void start() {
        panel.enactPanel.setTarget(panel.settlement, enact);
        panel.setSelection(panel.enactPanel);
    }

}
