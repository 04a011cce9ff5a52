package com.brineno.app.settings;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.rules.service.Settings;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;

/**
 * Choice listener that turns the selected entry of the animation speed box into the animation
 * speed factor of the settings.
 */
class VolumeChangeHandler implements SelectionListener {
    
    final Dropdown slider;
    final SettingsPanel owner;
    
    VolumeChangeHandler(SettingsPanel owner, Dropdown slider){
        this.owner = owner;
        this.slider = slider;
    }

    @Override
    public void onSelect() {
        // Shifts by 5, then divides by 10: entry 0 gives 0.5 and entry 5 gives 1.0.
        float value = (float) (5 + slider.getSelectedIndex()) / 10;
        Settings settings = (Settings) BrineNoApp.getSettings().getCallback();
        settings.setAnimationSpeed(value);
    }
}
