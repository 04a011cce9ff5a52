/*
 * Handle action for reporting: on start it opens ReportUserLauncher with the owning page's session
 * and the Account taken from the pair's first element.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.account.Account;

class ReportAction extends HandleAdapter {

	final Pair data;
	final ProfilePage owner;
	
	ReportAction(ProfilePage profilePage, Pair pair) {
		this.owner = profilePage;
		this.data = pair;
	}

	@Override
	public void start() {
		ReportUserLauncher.show(this.owner.session, (Account)this.data.getFirst());
	}
	
}
