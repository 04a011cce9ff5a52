package com.elvovex.lib.gear.logs;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Visibility;

/**
 * Row of the status panel's labels; on each update it starts a ping when one is due and keeps
 * the outage time of the "down" label running.
 */
class StatusTimer extends WeightedLinearLayout {

	final StatusPanel panel;

	StatusTimer(StatusPanel panel, int capacity) {
		super(Orientation.HORIZONTAL, capacity);
		this.panel = panel;
	}

	@Override
	public void update(Clock clock) {
		super.update(clock);
		long now = BootController.systemInfo.getTime();
		if (panel.server != null && panel.nextRefresh < now) {
			// Blocks further pings until the callback sets a new time.
			panel.nextRefresh = Long.MAX_VALUE;
			panel.server.ping(new StatusPingCallback(panel));
		}
		if (panel.downLabel.getVisibility() == Visibility.VISIBLE) {
			// minutes and seconds since the first failed ping, e.g. 75 seconds give "1:15"
			long elapsed = (now - panel.downSince) / 1000;
			long minutes = elapsed / 60;
			long seconds = elapsed % 60;
			panel.downLabel.setText("down: " + minutes + ":" + (seconds <= 9 ? "0" : "") + seconds);
		}
	}

}
