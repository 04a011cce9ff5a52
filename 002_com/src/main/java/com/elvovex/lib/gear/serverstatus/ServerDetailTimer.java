/*
 * Refreshing container that is the root view of ServerDetailPanel. On each update it starts one
 * status fetch if a server is set and nextRefresh is earlier than BootController's current time.
 */
package com.elvovex.lib.gear.serverstatus;

import com.elvovex.lib.base.ui.RefreshPanel;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.screenshot.TimeSource;

class ServerDetailTimer extends RefreshPanel {

	final ServerDetailPanel panel;
	
	ServerDetailTimer(ServerDetailPanel panel, int updateTimeMs) {
		super(updateTimeMs);
		this.panel = panel;
	}
	
	@Override
	public void update(TimeSource timeSource) {
		super.update(timeSource);
		if (panel.server != null && panel.nextRefresh < BootController.systemInfo.getTime()) {
			// Parking the value at Long.MAX_VALUE prevents overlapping fetches until
			// ServerDetailCallback writes the next time.
			panel.nextRefresh = Long.MAX_VALUE;
			panel.server.fetchStatus(new ServerDetailCallback(this));
		}
	}

}
