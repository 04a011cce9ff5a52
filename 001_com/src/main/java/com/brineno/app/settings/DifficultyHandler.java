package com.brineno.app.settings;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.rules.service.Settings;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;
import com.elvovex.lib.gear.game.ai.AiLevel;

/**
 * Listener of the settings panel's default difficulty box: entry 0 is "default" (no difficulty,
 * stored as null), entry i + 1 is AiLevel.list()[i], the order the panel adds them in.
 */
class DifficultyHandler implements SelectionListener {

    final SettingsPanel owner;
    final Dropdown option;

    DifficultyHandler(SettingsPanel owner, Dropdown option) {
        this.owner = owner;
        this.option = option;
    }

    @Override
    public void onSelect() {
        int index = option.getSelectedIndex();
        Settings settings = (Settings) BrineNoApp.getSettings().getCallback();
        settings.setDifficulty(index == 0 ? null : AiLevel.list()[index - 1]);
    }

}
