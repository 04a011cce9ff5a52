package com.brineno.app.settings;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.rules.service.Settings;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.locale.ToggleChoice;

/**
 * Listener of the settings panel row "Commando Unit": stores the chosen entry in the app settings.
 * The box index is used directly as an index into ToggleChoice.getChoices(), so both must list
 * entries in the same order.
 */
class CommandoUnitHandler implements SelectionListener {

    final SettingsPanel owner;
    final Dropdown option;

    CommandoUnitHandler(SettingsPanel owner, Dropdown option) {
        this.owner = owner;
        this.option = option;
    }

    @Override
    public void onSelect() {
        Settings settings = (Settings) BrineNoApp.getSettings().getCallback();
        settings.setCommandoUnit(ToggleChoice.getChoices()[option.getSelectedIndex()]);
    }

}
