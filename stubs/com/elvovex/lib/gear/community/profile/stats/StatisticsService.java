package com.elvovex.lib.gear.community.profile.stats;

import com.elvovex.lib.boot.render.task.Callback;

/**
 * STAND-IN for the statistics query of the game's server (the account and traffic counts shown in
 * the multiplayer statistics menu); its protocol is not in this tree. Every request fails, so no
 * statistics are shown. A real query answers a gear.account.TrafficCounters.
 */
public final class StatisticsService {

	private StatisticsService() {
	}

	/** Would load the current counters and answer them as a TrafficCounters. */
	public static void load(Callback callback) {
		callback.fail(new UnsupportedOperationException("Statistics service not available (stand-in client)."));
	}

}
