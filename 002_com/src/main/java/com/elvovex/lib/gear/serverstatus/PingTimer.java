/*
 * Refreshing container that drives the ServerStatusPanel pings. On each update, if a server is set
 * and nextRefresh is earlier than the AppHost ticks, it starts one ping.
 */
package com.elvovex.lib.gear.serverstatus;

import com.elvovex.lib.base.ui.RefreshPanel;
import com.elvovex.lib.boot.app.AppHost;
import com.elvovex.lib.boot.screenshot.TimeSource;

class PingTimer extends RefreshPanel {

	final ServerStatusPanel panel;
	
	PingTimer(ServerStatusPanel panel, int updateTimeMs) {
		super(updateTimeMs);
		this.panel = panel;
	}
	
	@Override
	public void update(TimeSource timeSource) {
		super.update(timeSource);
		if (panel.server != null && panel.nextRefresh < AppHost.get().getTicks()) {
			// Long.MAX_VALUE blocks further pings until a callback writes a new time. setServer's
			// Long.MIN_VALUE makes the first check pass at once.
			panel.nextRefresh = Long.MAX_VALUE;
			panel.server.ping(new PingCallback(this));
		}
	}

}
