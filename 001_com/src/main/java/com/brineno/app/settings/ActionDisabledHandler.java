/*
 * Toggle listener that, when the toggle is released, reads the toggle's checked state and writes
 * it to the app settings' personal-moves event flag. The owning panel is stored but not consulted.
 */
package com.brineno.app.settings;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.rules.service.Settings;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;

/**
 * Checkbox listener that stores its checked state in the app settings (setEventsShowPersonalMoves).
 */
class ActionDisabledHandler extends ToggleAdapter {
    
    final Toggle item;
    final SettingsPanel owner;
    
    ActionDisabledHandler(SettingsPanel owner, Toggle item){
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onRelease() {
        // The settings callback must be a Settings instance; any other type makes this cast throw
        // ClassCastException on every release.
        Settings settings = (Settings) BrineNoApp.getSettings().getCallback();
        settings.setEventsShowPersonalMoves(item.isChecked());
    }

}
