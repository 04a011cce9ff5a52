/*
 * Relays each release of the hide-online toggle in ProfileFormPanel to the LoadingCallback that
 * the panel received through setCallback.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;

class HideStatusListener extends ToggleAdapter {
	final ProfileFormPanel panel;

	HideStatusListener(ProfileFormPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onRelease() {
		panel.listener.run();
	}
}
