/*
 * Listener that MultiplayerItem opens through the app settings; start switches the item's home
 * menu to a new MultiplayerHub.
 */
package com.brineno.app.mapdownload;

import com.elvovex.lib.gear.settings.EmptyListener;

class MultiplayerOnlineAction extends EmptyListener {

	final MultiplayerItem item;
	
	MultiplayerOnlineAction(MultiplayerItem parent) {
		this.item = parent;	
	}

	@Override
	public void start() {
		item.parent.switchTo(new MultiplayerHub(item.parent));
	}
}
