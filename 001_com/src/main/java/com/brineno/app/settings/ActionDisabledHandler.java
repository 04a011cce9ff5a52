package com.brineno.app.settings;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.rules.service.Settings;
import com.elvovex.lib.base.ui.widget.input.control.Checkbox;
import com.elvovex.lib.base.ui.widget.input.control.CheckboxListener;

/**
 * Checkbox listener that stores the ambient sound on/off choice in the app settings.
 */
class ActionDisabledHandler extends CheckboxListener {
    
    final Checkbox item;
    final SettingsPanel owner;
    
    ActionDisabledHandler(SettingsPanel owner, Checkbox item){
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void changed() {
        // Settings are fetched on each change; the owner panel is kept but unused.
        Settings settings = (Settings) BrineNoApp.getInstance().getSettings();
        settings.setAmbientEnabled(item.isChecked());
    }

}
