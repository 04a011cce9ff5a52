/*
 * Handles a map selection by first closing the panel's pending maps list, then passing the map to
 * the panel's callback. That callback must already be set, because it is called without a null
 * check.
 */
package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.gear.ware.packinfo.PackHandle;
import com.elvovex.lib.gear.ware.bundle.action.PendingMapsPanel;

class PendingMapsListener implements MapSelectedListener {

	final PendingMapsPanel panel;
	
	PendingMapsListener(PendingMapsPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onSelected(PackHandle map) {
		panel.pendingMapsList.close();
		panel.listener.onPendingSelected(map);
	}

}
