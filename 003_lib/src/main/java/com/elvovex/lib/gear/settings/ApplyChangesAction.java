/*
 * Toggle handler that, on release, copies the toggle's checked state to two places, the current
 * bundle's automatic flag and the settings' start-maximized flag, then asks the owning panel's
 * listener to refresh.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;
import com.elvovex.lib.gear.app.main.Settings;
import com.elvovex.lib.i18n.CurrentBundle;

class ApplyChangesAction extends ToggleAdapter {

	final Toggle state;
	final Settings view;
	final SettingsPanel owner;

	ApplyChangesAction(SettingsPanel owner, Toggle state, Settings view) {
		this.owner = owner;
		this.state = state;
		this.view = view;
	}

	@Override
	public void onRelease() {
		CurrentBundle.setAutomatic(state.isChecked());
		view.setStartMaximized(state.isChecked());
		owner.listener.refresh();
	}

}
