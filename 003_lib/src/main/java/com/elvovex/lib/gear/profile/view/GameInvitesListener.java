package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.app.ui.dropdown.ToggleAdapter;

/**
 * Reports the game-invites toggle's release as an edit.
 */
class GameInvitesListener extends ToggleAdapter {
	final ProfileFormPanel panel;

	GameInvitesListener(ProfileFormPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onRelease() {
		panel.listener.run();
	}
}
