/*
 * Handle action that reports the row's account user to the view's handler as added when it starts;
 * the view's handler must be set by then.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.account.Account;

class TeamMandateClickAction extends HandleAdapter {

	final TeamMandatesView view;
	final Account record;
	
	TeamMandateClickAction(TeamMandatesView view, Account record) {
		this.view = view;
		this.record = record;
	}
	
	@Override
	public void start() {
		view.handler.onMemberAdded(record.getUser());
	}
	
}
