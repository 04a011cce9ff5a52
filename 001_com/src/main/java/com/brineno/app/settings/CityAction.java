/*
 * Check listener that, when run, reads the toggle's current checked state and passes it to addCity
 * on the Settings object fetched from the app's settings callback.
 */
package com.brineno.app.settings;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.rules.service.Settings;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.base.layout.widget.control.input.CheckListener;

class CityAction extends CheckListener {

    final Toggle city;
    final SettingsPanel owner;

    CityAction(SettingsPanel owner, Toggle city) {
        this.owner = owner;
        this.city = city;
    }

    @Override
    public void run() {
        Settings settings = (Settings) BrineNoApp.getSettings().getCallback();
        settings.addCity(city.isChecked());
    }

}
