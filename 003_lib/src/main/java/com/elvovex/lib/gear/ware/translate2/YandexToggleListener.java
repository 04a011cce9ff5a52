/*
 * Keeps the Yandex key field's enablement in step with its toggle: on each release it reads
 * yandexEnabled's checked state and sends ENABLED or DISABLED to panel.yandexKey, through the
 * panel's package-private fields.
 */
package com.elvovex.lib.gear.ware.translate2;

import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;
import com.elvovex.lib.ui.styles.Enablement;

class YandexToggleListener extends ToggleAdapter {

    final TranslatePanel panel;

    YandexToggleListener(TranslatePanel panel) {
        this.panel = panel;
    }

    @Override
    public void onRelease() {
        panel.yandexKey.receiveEvent((panel.yandexEnabled.isChecked()) ? Enablement.ENABLED : Enablement.DISABLED);
    }

}
