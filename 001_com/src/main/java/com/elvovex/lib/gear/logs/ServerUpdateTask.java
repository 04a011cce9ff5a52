package com.elvovex.lib.gear.logs;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.base.app.loop.Timer;
import com.elvovex.lib.kit.layout.TimedTask;

/**
 * Timed task that polls the server for status whenever the panel's lastUpdate time has passed,
 * then hands the reply to a callback chain.
 */
class ServerUpdateTask extends TimedTask {

	final InfoElement panel;

	ServerUpdateTask(InfoElement panel, int millis) {
		super(millis);
		this.panel = panel;
	}

	@Override
	public void onUpdate(Timer timer) {
		// delegate
		super.onUpdate(timer);

		// any pending updates?
		if (panel.config != null && panel.lastUpdate < BootController.systemInfo.getTime()) {
			// check with server...
			panel.lastUpdate = Long.MAX_VALUE;
			panel.config.requestServerInfo(new ServerUpdateCallback(this));
		}
	}
	
}
