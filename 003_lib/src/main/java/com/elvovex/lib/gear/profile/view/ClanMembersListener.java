/*
 * Relays each release of the clan-members toggle in ProfileFormPanel to the LoadingCallback that
 * the panel received through setCallback.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;

class ClanMembersListener extends ToggleAdapter {
	final ProfileFormPanel panel;

	ClanMembersListener(ProfileFormPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onRelease() {
		panel.listener.run();
	}
}
