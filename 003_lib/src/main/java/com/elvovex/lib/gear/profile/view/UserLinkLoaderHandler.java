/*
 * Opens the profile window for the clicked account's user; used for links added by UserLinkLoader,
 * and keeps a reference to that loader.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.account.Account;

class UserLinkLoaderHandler implements UserLinkHandler {

	final UserLinkLoader loader;

	UserLinkLoaderHandler(UserLinkLoader loader) {
		this.loader = loader;
	}
	
	@Override
	public void onTeamChanged(Account team) {
		ProfileWindow.show(GameClient.getGame(), team.getUser());
	}
	
}
