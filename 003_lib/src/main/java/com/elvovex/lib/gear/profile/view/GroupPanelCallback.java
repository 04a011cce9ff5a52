/*
 * Relays a menu change to the group panel's callback, skipping it while none is set.
 */
package com.elvovex.lib.gear.profile.view;

class GroupPanelCallback implements ClanChangeListener {

	final GroupPanel panel;
	
	GroupPanelCallback(GroupPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void onChanged() {
		if (panel.callback != null) {
			panel.callback.perform();
		}
	}
}
