/*
 * Keeps the Google key field's enablement in step with its toggle: on each release it reads
 * googleEnabled's checked state and sends ENABLED or DISABLED to panel.googleKey, through the
 * panel's package-private fields.
 */
package com.elvovex.lib.gear.ware.translate2;

import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;
import com.elvovex.lib.ui.styles.Enablement;

class GoogleToggleListener extends ToggleAdapter {

    final TranslatePanel panel;

    GoogleToggleListener(TranslatePanel panel) {
        this.panel = panel;
    }

    @Override
    public void onRelease() {
        panel.googleKey.receiveEvent((panel.googleEnabled.isChecked()) ? Enablement.ENABLED : Enablement.DISABLED);
    }

}
