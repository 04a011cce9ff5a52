/*
 * Passes a click to the panel's handler with the panel's current account; clicks are dropped while
 * no handler is set.
 */
package com.elvovex.lib.gear.profile.view;

class UserLinkPanelListener implements UserLinkListener {

	final UserLinkPanel panel;
	
	UserLinkPanelListener(UserLinkPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void onClicked() {
		if (this.panel.handler != null) {
			this.panel.handler.onTeamChanged(this.panel.team);
		}
	}
	
}
