package com.elvovex.lib.gear.settings;

import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;
import com.elvovex.lib.gear.app.main.Settings;

/**
 * Stores the toggle's checked state as the render-memory debug flag (read back with isLoading).
 */
class RenderMemUpdate extends ToggleAdapter {

	final Settings view;
	final Toggle state;
	final SettingsPanel owner;

	RenderMemUpdate(SettingsPanel owner, Settings view, Toggle state) {
		this.owner = owner;
		this.view = view;
		this.state = state;
	}

	@Override
	public void onRelease() {
		view.setLoading(state.isChecked());
	}

}
