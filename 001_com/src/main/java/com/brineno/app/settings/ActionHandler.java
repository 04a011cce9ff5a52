package com.brineno.app.settings;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.rules.service.Settings;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.base.ui.widget.input.control.CheckboxListener;

/**
 * Checkbox listener that stores the sound on/off choice in the app settings.
 */
class ActionHandler extends CheckboxListener {
    
    final Toggle item;
    final SettingsPanel settings;
    
    ActionHandler(SettingsPanel settings, Toggle item){
        this.settings = settings;
        this.item = item;
    }

    @Override
    public void changed() {
        // Settings are fetched on each change, not held, so the current instance is always
        // written.
        Settings settings = (Settings) BrineNoApp.getInstance().getSettings();
        settings.setSoundEnabled(item.isChecked());
    }
}
