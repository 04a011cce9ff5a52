package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;

/**
 * Reports the news toggle's release as an edit.
 */
class NewsEventsListener extends ToggleAdapter {
	final ProfileFormPanel panel;

	NewsEventsListener(ProfileFormPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onRelease() {
		panel.listener.run();
	}
}
