package com.elvovex.lib.gear.settings;

import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;
import com.elvovex.lib.gear.app.main.Settings;

/**
 * Stores the toggle's checked state as the remember-window-position flag (read back with isVisible).
 */
class WindowPositionUpdate extends ToggleAdapter {

	final Settings view;
	final Toggle state;
	final SettingsPanel owner;

	WindowPositionUpdate(SettingsPanel owner, Settings view, Toggle state) {
		this.owner = owner;
		this.view = view;
		this.state = state;
	}

	@Override
	public void onRelease() {
		view.setVisible(state.isChecked());
	}

}
