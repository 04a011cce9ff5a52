package com.elvovex.lib.gear.logs;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.ui.styles.Visibility;

/**
 * Result of a ping: success shows "online", failure shows "down" with the time of the outage's
 * first failure. Either way the next ping is due 5 seconds later.
 */
class StatusPingCallback extends ThreadSafeVoidCallback {

	final StatusPanel panel;

	StatusPingCallback(StatusPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onSucceed() {
		panel.statusLabel.setVisibility(Visibility.INVISIBLE_GONE);
		panel.onlineLabel.setVisibility(Visibility.VISIBLE);
		panel.downLabel.setVisibility(Visibility.INVISIBLE_GONE);
		panel.nextRefresh = BootController.systemInfo.getTime() + 5000;
	}

	@Override
	public void onFail(Exception e) {
		Log.warn("Error pinging server.", e);
		panel.statusLabel.setVisibility(Visibility.INVISIBLE_GONE);
		panel.onlineLabel.setVisibility(Visibility.INVISIBLE_GONE);
		// An outage already shown keeps its start time.
		if (panel.downLabel.getVisibility() != Visibility.VISIBLE) {
			panel.downLabel.setVisibility(Visibility.VISIBLE);
			panel.downSince = BootController.systemInfo.getTime();
		}
		panel.nextRefresh = BootController.systemInfo.getTime() + 5000;
	}

}
