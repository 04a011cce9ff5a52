package com.elvovex.lib.gear.app;

import com.elvovex.lib.gear.settings.ChatManager;
import com.elvovex.lib.gear.ware.bundle.action.NoOpBundleAction;

/**
 * Last step of loading: adds the session to the play adapter's basket, then closes chat.
 */
class GameLoadFinish extends NoOpBundleAction {
	
	final GameLoadAction owner;
	
	GameLoadFinish(GameLoadAction owner) {
		this.owner = owner;
	}
	
	@Override
	public void onAccept() {
		Basket basket = owner.owner.owner.playAdapter.basket;
		basket.add(owner.session);
		ChatManager.closeChat();
	}
	
}
