/*
 * Opens the profile window for the clicked account's user in the current game.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.account.Account;

class UserLinkDefaultHandler implements UserLinkHandler {

	@Override
	public void onTeamChanged(Account team) {
		ProfileWindow.show(GameClient.getGame(), team.getUser());
	}
	
}
