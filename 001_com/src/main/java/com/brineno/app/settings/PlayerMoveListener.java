package com.brineno.app.settings;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.rules.service.Settings;
import com.elvovex.lib.app.clipboard.KeyChangeListener;
import com.elvovex.lib.app.clipboard.SelectableField;
import com.elvovex.lib.boot.input.keys.Key;

/**
 * Key listener of the settings panel field bound to Settings.KEY_HAPPINESS_FESTIVAL: maps that key
 * to the newly chosen one in the app settings.
 */
class PlayerMoveListener implements KeyChangeListener {

	final SelectableField player;
	final SettingsPanel owner;

	PlayerMoveListener(SettingsPanel owner, SelectableField player){
		this.owner = owner;
		this.player = player;
	}
	
	@Override
	public void onKeyChanged(Key key) {
		// Fetches settings each time; the owner panel is kept but unused.
		Settings settings = (Settings) BrineNoApp.getSettings().getCallback();
		settings.setKeyMapping(Settings.KEY_HAPPINESS_FESTIVAL, key);
	}
}
