package com.brineno.app.settings;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.rules.service.Settings;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;

/**
 * Check listener of the settings panel row "Events: Show Other Trades": stores the box's checked
 * state in the app settings on every change.
 */
class OtherTradesHandler extends ToggleAdapter {

    final SettingsPanel owner;
    final Toggle button;

    OtherTradesHandler(SettingsPanel owner, Toggle button) {
        this.owner = owner;
        this.button = button;
    }

    @Override
    public void onRelease() {
        Settings settings = (Settings) BrineNoApp.getSettings().getCallback();
        settings.setEventsShowOtherTrades(button.isChecked());
    }

}
