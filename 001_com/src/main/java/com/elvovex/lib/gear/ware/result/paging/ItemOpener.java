package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.gear.app.context.AppContext;
import com.elvovex.lib.gear.account.GearConfig;
import com.elvovex.lib.gear.social.player.view.PlayerViews;

/**
 * Opens the player views for the account chosen in an awards page.
 */
class ItemOpener implements AwardsHandler {

	final ResultPageView owner;

	ItemOpener(ResultPageView page) {
		this.owner = page;
	}

	@Override
	public void accept(GearConfig config) {
		PlayerViews.open(AppContext.get(), config);
	}

}
