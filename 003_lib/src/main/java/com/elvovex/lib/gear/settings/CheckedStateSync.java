/*
 * Toggle handler that, each time the toggle is released, reads whether it is checked and stores
 * that as the settings' locked flag.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;
import com.elvovex.lib.gear.app.main.Settings;

class CheckedStateSync extends ToggleAdapter {

	final Settings view;
	final Toggle state;
	final SettingsPanel owner;

	CheckedStateSync(SettingsPanel owner, Settings view, Toggle state) {
		this.owner = owner;
		this.view = view;
		this.state = state;
	}

	@Override
	public void onRelease() {
		view.setLocked(state.isChecked());
	}

}
