/*
 * Forwards a row's profile event to the view's handler as a removal of that id; the handler must
 * already be set.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.account.UserId;

class TeamMandatesMemberListener implements ProfileListener {

	final TeamMandatesView view;
	
	TeamMandatesMemberListener(TeamMandatesView view) {
		this.view = view;
	}

	@Override
	public void onProfile(UserId id) {
		view.handler.onMemberRemoved(id);
	}

}
