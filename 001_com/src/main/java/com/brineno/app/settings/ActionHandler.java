/*
 * Toggle listener that, when the toggle is released, stores the toggle's checked state as the fast
 * AI updates flag in the app settings. The panel passed in is only kept in a field.
 */
package com.brineno.app.settings;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.rules.service.Settings;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;

/**
 * Checkbox listener that stores its checked state in the app settings (setFastAiUpdates).
 */
class ActionHandler extends ToggleAdapter {
    
    final Toggle item;
    final SettingsPanel settings;
    
    ActionHandler(SettingsPanel settings, Toggle item){
        this.settings = settings;
        this.item = item;
    }

    @Override
    public void onRelease() {
        // If the callback is not a Settings instance, this cast throws ClassCastException on
        // release.
        Settings settings = (Settings) BrineNoApp.getSettings().getCallback();
        settings.setFastAiUpdates(item.isChecked());
    }
}
