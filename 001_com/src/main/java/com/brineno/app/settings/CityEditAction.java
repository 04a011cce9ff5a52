package com.brineno.app.settings;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.rules.service.Settings;
import com.elvovex.lib.base.layout.widget.control.input.CheckBox;
import com.elvovex.lib.base.layout.widget.control.input.CheckListener;

/**
 * Check listener that forwards the box's current checked state to editCity on every change.
 */
class CityEditAction extends CheckListener {

    final CheckBox city;
    final SettingsPanel owner;

    CityEditAction(SettingsPanel owner, CheckBox city) {
        this.owner = owner;
        this.city = city;
    }

    @Override
    public void run() {
        BrineNoApp aoc = BrineNoApp.getInstance();
        Settings settings = (Settings) aoc.release();
        // The state is read at run time, so it always matches the box after the click.
        settings.editCity(city.isSelected());
    }

}
