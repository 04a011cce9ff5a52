/*
 * Receives the account shown by a user link when the link is clicked.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.account.Account;

public interface UserLinkHandler {

	public void onTeamChanged(Account team);
	
}
