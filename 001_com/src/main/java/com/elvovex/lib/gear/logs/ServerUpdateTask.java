package com.elvovex.lib.gear.logs;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;

/**
 * Column of the status panel's rows; on each update it polls the server for status whenever the
 * panel's lastUpdate time has passed, then hands the reply to a callback chain.
 */
class ServerUpdateTask extends WeightedLinearLayout {

	final InfoElement panel;

	ServerUpdateTask(InfoElement panel, int capacity) {
		super(Orientation.VERTICAL, capacity);
		this.panel = panel;
	}

	@Override
	public void update(Clock clock) {
		// delegate
		super.update(clock);

		// any pending updates?
		if (panel.config != null && panel.lastUpdate < BootController.systemInfo.getTime()) {
			// check with server...
			panel.lastUpdate = Long.MAX_VALUE;
			panel.config.requestServerInfo(new ServerUpdateCallback(this));
		}
	}
	
}
