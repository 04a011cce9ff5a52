package com.brineno.app.mapdownload;

import com.elvovex.lib.gear.client.base.login.OnlineAction;

/**
 * Runs when the game is opened online, then opens the multiplayer hub from the home menu.
 */
class MultiplayerOnlineAction extends OnlineAction {

	final MultiplayerItem item;
	
	MultiplayerOnlineAction(MultiplayerItem parent) {
		this.item = parent;	
	}

	@Override
	public void run() {
		item.parent.switchTo(new MultiplayerHub(item.parent));
	}
}
