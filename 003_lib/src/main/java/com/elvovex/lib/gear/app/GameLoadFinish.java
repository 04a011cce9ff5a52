package com.elvovex.lib.gear.app;

import com.elvovex.lib.gear.settings.ChatManager;
import com.elvovex.lib.gear.ware.bundle.action.NoOpBundleAction;

/**
 * Last step of loading: asks the play link's AppShell to open the session, then closes chat.
 */
class GameLoadFinish extends NoOpBundleAction {
	
	final GameLoadAction owner;
	
	GameLoadFinish(GameLoadAction owner) {
		this.owner = owner;
	}
	
	@Override
	public void onAccept() {
		owner.owner.owner.playAdapter.owner.openGame(owner.session);
		ChatManager.closeChat();
	}
	
}
