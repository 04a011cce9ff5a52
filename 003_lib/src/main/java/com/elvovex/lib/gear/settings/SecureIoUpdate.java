package com.elvovex.lib.gear.settings;

import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;
import com.elvovex.lib.gear.app.main.Settings;

/**
 * Stores the toggle's checked state as the secure network I/O flag (read back with isSaving).
 */
class SecureIoUpdate extends ToggleAdapter {

	final Settings view;
	final Toggle state;
	final SettingsPanel owner;

	SecureIoUpdate(SettingsPanel owner, Settings view, Toggle state) {
		this.owner = owner;
		this.view = view;
		this.state = state;
	}

	@Override
	public void onRelease() {
		view.setSaving(state.isChecked());
	}

}
