/*
 * Relays AdminPage events to the owning ProfilePage: done reloads the whole page, and a selected
 * user hides the page's busy view and opens that user's profile window.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.account.UserId;

class AdminCallback implements AccountEventHandler {

	final AdminAction action;
	
	AdminCallback(AdminAction adminAction) {
		this.action = adminAction;
	}

	@Override
	public void onDone() {
		this.action.owner.reload();
	}

	@Override
	public void onSelected(UserId user) {
		this.action.owner.loader.hide();
		ProfileWindow.show(this.action.owner.session, user);
	}
	
}
