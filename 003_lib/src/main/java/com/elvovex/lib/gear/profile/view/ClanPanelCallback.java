/*
 * Turns a panel action into a close request, doing nothing while no close listener is set.
 */
package com.elvovex.lib.gear.profile.view;

class ClanPanelCallback implements ClanPanelListener {

	final ClanPanel panel;
	
	ClanPanelCallback(ClanPanel panel) {
		this.panel = panel;
	}
	
	@Override
	public void onAction() {
		if (panel.closeListener != null) {
			panel.closeListener.onClose();
		}
	}
}
