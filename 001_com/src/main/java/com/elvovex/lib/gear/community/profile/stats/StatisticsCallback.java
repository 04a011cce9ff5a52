package com.elvovex.lib.gear.community.profile.stats;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.account.TrafficCounters;

/**
 * Fills the statistics page with the loaded counters, or shows the failure.
 */
class StatisticsCallback extends ThreadSafeCallback {

	final StatisticsPanel panel;

	StatisticsCallback(StatisticsPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onSucceed(Object result) {
		panel.show((TrafficCounters)result);
	}

	@Override
	public void onFail(Exception e) {
		Log.warn("Error loading statistics.", e);
		panel.showError();
	}

}
