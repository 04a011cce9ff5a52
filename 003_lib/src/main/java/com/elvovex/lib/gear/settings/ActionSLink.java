/*
 * Key-change listener for one binding: every key it is told about goes straight to the settings as
 * the mapping for Key.S, unchanged.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.app.clipboard.KeyChangeListener;
import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.gear.app.main.Settings;

class ActionSLink implements KeyChangeListener {

	final Settings view;
	final SettingsPanel owner;

	ActionSLink(SettingsPanel owner, Settings view) {
		this.owner = owner;
		this.view = view;
	}

	@Override
	public void onKeyChanged(Key key) {
		view.setKeyMapping(Key.S, key);
	}

}
