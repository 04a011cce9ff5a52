/*
 * On accept, follows the owners through GameOpenAction, GameOpenCallback and LoginContinuation to
 * the AppShell, opens the session there, then closes chat.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.gear.settings.ChatManager;
import com.elvovex.lib.gear.ware.bundle.action.NoOpBundleAction;

class GameOpenFinish extends NoOpBundleAction {
	
	final GameOpenAction owner;
	
	GameOpenFinish(GameOpenAction owner) {
		this.owner = owner;
	}
	
	@Override
	public void onAccept() {
		owner.owner.owner.owner.openGame(owner.session);
		ChatManager.closeChat();
	}
	
}
