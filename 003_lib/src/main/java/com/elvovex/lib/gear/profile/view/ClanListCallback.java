/*
 * Relays an action to the list panel's listener, which must already be set.
 */
package com.elvovex.lib.gear.profile.view;

class ClanListCallback implements ClanActionCallback {
	
	final ClanListPanel panel;
	
	ClanListCallback(ClanListPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void perform() {
		panel.callback.onAction();
	}
}
