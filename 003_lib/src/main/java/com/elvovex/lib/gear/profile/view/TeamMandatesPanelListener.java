/*
 * Forwards add and remove events from the view to the outer panel's handler, reading it at call
 * time and dropping events while it is null.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.account.UserId;

class TeamMandatesPanelListener implements TeamMandatesHandler {

	final TeamMandatesPanel panel;
	
	TeamMandatesPanelListener(TeamMandatesPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void onMemberAdded(UserId id) {
		if (this.panel.handler != null) {
			this.panel.handler.onMemberAdded(id);
		}
	}

	@Override
	public void onMemberRemoved(UserId id) {
		if (this.panel.handler != null) {
			this.panel.handler.onMemberRemoved(id);
		}
	}

}
