/*
 * Opens the profile window of a user chosen on an awards screen, using the running game client;
 * ResultPageView attaches one to each AwardsScreen it builds.
 */
package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.profile.view.ProfileWindow;

class ItemOpener implements AwardsHandler {

	final ResultPageView owner;

	ItemOpener(ResultPageView page) {
		this.owner = page;
	}

	@Override
	public void accept(UserId config) {
		ProfileWindow.show(GameClient.getGame(), config);
	}

}
