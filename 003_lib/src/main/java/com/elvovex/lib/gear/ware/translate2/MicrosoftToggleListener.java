/*
 * Keeps the Microsoft key field's enablement in step with its toggle: on each release it reads
 * microsoftEnabled's checked state and sends ENABLED or DISABLED to panel.microsoftKey, through
 * the panel's package-private fields.
 */
package com.elvovex.lib.gear.ware.translate2;

import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;
import com.elvovex.lib.ui.styles.Enablement;

class MicrosoftToggleListener extends ToggleAdapter {

    final TranslatePanel panel;

    MicrosoftToggleListener(TranslatePanel panel) {
        this.panel = panel;
    }

    @Override
    public void onRelease() {
        panel.microsoftKey.receiveEvent((panel.microsoftEnabled.isChecked()) ? Enablement.ENABLED : Enablement.DISABLED);
    }

}
