package com.elvovex.lib.gear.payment;

import com.elvovex.lib.core.extra.TimeSource;
import com.elvovex.lib.locale.clock.CalendarTime;

/**
 * Time source for the pending dialog's timer, counting from construction.
 */
final class ElapsedTimer implements TimeSource {
	private final long startTime;
	
	final PurchasePendingCallback owner;
	
	ElapsedTimer(PurchasePendingCallback owner) {
		this.owner = owner;
		startTime = CalendarTime.currentTime();
	}

	@Override
	public long elapsed() {
		// current time
		long currentTime = CalendarTime.currentTime();
		
		// check
		if (startTime < currentTime) {
			return CalendarTime.currentTime() - startTime;
		} else {
			return 0;
		}
	}
}
