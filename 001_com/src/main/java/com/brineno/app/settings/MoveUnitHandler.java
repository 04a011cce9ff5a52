package com.brineno.app.settings;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.rules.service.Settings;
import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;
import com.elvovex.lib.app.ui.dropdown.Toggle;

/**
 * Forwards a click to the settings service, passing the button's current value to
 * setEventsShowPersonalDeclarationsOfWar; the panel reference is kept but not read here.
 */
class MoveUnitHandler extends ToggleAdapter {

    final SettingsPanel settingsPanel;
    final Toggle button;

    MoveUnitHandler(final SettingsPanel settingsPanel, final Toggle button) {
        this.settingsPanel = settingsPanel;
        this.button = button;
    }

    @Override
    public void onRelease() {
        // The cast assumes the registered service is a Settings instance; any other type throws
        // ClassCastException on click.
        Settings settings = (Settings) BrineNoApp.getSettings().getCallback();
        settings.setEventsShowPersonalDeclarationsOfWar(button.isChecked());
    }
}
