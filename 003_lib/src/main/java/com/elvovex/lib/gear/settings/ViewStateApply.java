/*
 * Toggle handler that stores the checked state as the settings' animated flag, then passes the
 * value read back from the settings to DebugFlags.setDebug, so both stay the same.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;
import com.elvovex.lib.boot.input.DebugFlags;
import com.elvovex.lib.gear.app.main.Settings;

class ViewStateApply extends ToggleAdapter {

	final Settings view;
	final Toggle state;
	final SettingsPanel owner;

	ViewStateApply(SettingsPanel owner, Settings view, Toggle state) {
		this.owner = owner;
		this.view = view;
		this.state = state;
	}

	@Override
	public void onRelease() {
		view.setAnimated(state.isChecked());
		DebugFlags.setDebug(view.isAnimated());
	}

}
