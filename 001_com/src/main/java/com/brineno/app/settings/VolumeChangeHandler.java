package com.brineno.app.settings;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.rules.service.Settings;
import com.elvovex.lib.base.ui.widget.input.control.Slider;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;

/**
 * Slider listener that turns the slider position into a volume setting.
 */
class VolumeChangeHandler implements SelectionListener {
    
    final Slider slider;
    final SettingsPanel owner;
    
    VolumeChangeHandler(SettingsPanel owner, Slider slider){
        this.owner = owner;
        this.slider = slider;
    }

    @Override
    public void onSelect() {
        // Shifts by 5, then divides by 10: position 0 gives 0.5 and position 5 gives 1.0.
        float value = (float) (5 + slider.getValue()) / 10;
        Settings settings = (Settings) BrineNoApp.getInstance().getSettings();
        settings.setVolume(value);
    }
}
