/*
 * Keeps the MyMemory email field's enablement in step with its toggle: on each release it reads
 * myMemoryEnabled's checked state and sends ENABLED or DISABLED to panel.myMemoryEmail, through
 * the panel's package-private fields.
 */
package com.elvovex.lib.gear.ware.translate2;

import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;
import com.elvovex.lib.ui.styles.Enablement;

class MyMemoryToggleListener extends ToggleAdapter {

    final TranslatePanel panel;

    MyMemoryToggleListener(TranslatePanel panel) {
        this.panel = panel;
    }

    @Override
    public void onRelease() {
        panel.myMemoryEmail.receiveEvent((panel.myMemoryEnabled.isChecked()) ? Enablement.ENABLED : Enablement.DISABLED);
    }

}
