package com.brineno.app.settings;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.rules.service.Settings;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.locale.ToggleChoice;

/**
 * Listener that swaps the chosen entry. The box index is used directly as an index into
 * ToggleChoice.getChoices(), so both must list entries in the same order.
 */
class NationSwapAction implements SelectionListener {

    final Dropdown option;
    final SettingsPanel owner;

    NationSwapAction(SettingsPanel owner, Dropdown option) {
        this.owner = owner;
        this.option = option;
    }

    @Override
    public void onSelect() {
        Settings settings = (Settings) BrineNoApp.getSettings().getCallback();

        // An out-of-range selection throws ArrayIndexOutOfBoundsException here.
        settings.setRandomEvents(ToggleChoice.getChoices()[option.getSelectedIndex()]);
    }

}
