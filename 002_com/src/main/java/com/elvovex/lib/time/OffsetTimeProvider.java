package com.elvovex.lib.time;

import com.elvovex.lib.boot.host.AppHost;

/**
 * System provider using a given offseted time.
 */
final class OffsetTimeProvider extends TimeProvider {

	final long offset;
	
	OffsetTimeProvider(long offset) {
		this.offset = offset;
	}

	@Override
	protected long currentTime() {
		// Adding the offset to the same clock used in setOffset keeps the set time moving forward
		// with that clock.
		return AppHost.getInstance().getClockTime() + offset;
	}
	
}
