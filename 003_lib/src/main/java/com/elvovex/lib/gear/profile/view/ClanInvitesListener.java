package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;

/**
 * Reports the clan-invites toggle's release as an edit.
 */
class ClanInvitesListener extends ToggleAdapter {
	final ProfileFormPanel panel;

	ClanInvitesListener(ProfileFormPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onRelease() {
		panel.listener.run();
	}
}
