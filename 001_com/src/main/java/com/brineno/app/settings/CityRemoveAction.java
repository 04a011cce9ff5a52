package com.brineno.app.settings;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.rules.service.Settings;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;

/**
 * Check listener that forwards the box's current checked state to setMinifiedOptions on every
 * change.
 */
class CityRemoveAction extends ToggleAdapter {

    final Toggle city;
    final SettingsPanel owner;

    CityRemoveAction(SettingsPanel owner, Toggle city) {
        this.owner = owner;
        this.city = city;
    }

    @Override
    public void onRelease() {
        Settings settings = (Settings) BrineNoApp.getSettings().getCallback();
        // The state is read at run time, so it always matches the box after the click.
        settings.setMinifiedOptions(city.isChecked());
    }

}
