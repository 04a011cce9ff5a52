/*
 * Relays a pick from the download page to the owning panel: it refreshes the panel's button, then
 * calls the panel's listener.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.gear.ware.packinfo.PackHandle;

class PendingMapsRelay implements PendingMapsListener {

	final PendingMapsPanel panel;

	PendingMapsRelay(PendingMapsPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onPick(PackHandle pack) {
    	// refresh view...
		panel.pendingList.refresh();
    	// relay pick to listener...
		panel.listener.onEvent(pack);
	}	
	
}
