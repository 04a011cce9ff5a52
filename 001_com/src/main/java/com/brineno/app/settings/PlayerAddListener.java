package com.brineno.app.settings;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.rules.service.Settings;
import com.elvovex.lib.app.clipboard.KeyChangeListener;
import com.elvovex.lib.app.clipboard.SelectableField;
import com.elvovex.lib.boot.input.keys.Key;

/**
 * Key listener of the settings panel field bound to Settings.KEY_OPEN_MENU: maps that key to the
 * newly chosen one in the app settings.
 */
class PlayerAddListener implements KeyChangeListener {

    final SelectableField player;
    final SettingsPanel owner;

    PlayerAddListener(SettingsPanel owner, SelectableField player) {
        this.owner = owner;
        this.player = player;
    }

    @Override
    public void onKeyChanged(Key key) {
        // Settings are fetched per selection; the owner panel is kept but not used here.
        Settings settings = (Settings) BrineNoApp.getSettings().getCallback();
        settings.setKeyMapping(Settings.KEY_OPEN_MENU, key);
    }
}
