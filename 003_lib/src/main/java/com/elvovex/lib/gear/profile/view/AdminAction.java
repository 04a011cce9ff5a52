/*
 * Handle action for the admin entry on ProfilePage: on start it loads AdminPage with the owning
 * page's session, the Account from the pair's first element and the loan link, and reports back
 * through an AdminCallback.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.app.ui.dropdown.HandleAdapter;
import com.elvovex.lib.gear.account.Link;
import com.elvovex.lib.gear.account.Account;

class AdminAction extends HandleAdapter {

	final Pair pair;
	final Link loanInfo;
	final ProfilePage owner;
	
	AdminAction(ProfilePage profilePage, Pair pair, Link loanInfo) {
		this.owner = profilePage;
		this.pair = pair;
		this.loanInfo = loanInfo;
	}

	@Override
	public void start() {
		AdminPage.load(new AdminCallback(this), this.owner.session, (Account)pair.getFirst(), loanInfo);
	}
	
}
