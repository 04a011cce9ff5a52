package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;

/**
 * Reports the mark-read toggle's release as an edit.
 */
class ProfileSettingsListener extends ToggleAdapter {
	final ProfileFormPanel panel;

	ProfileSettingsListener(ProfileFormPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onRelease() {
		panel.listener.run();
	}
}
