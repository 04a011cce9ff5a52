/*
 * Supplies the time elapsed since construction as the timestamp shown by the elapsed-time panel in
 * the pending-purchase dialog.
 */
package com.elvovex.lib.gear.payment;

import com.elvovex.lib.app.clipboard.Timestamped;
import com.elvovex.lib.locale.clock.CalendarTime;

final class ElapsedTimer implements Timestamped {
	private final long startTime;
	
	final PurchasePendingCallback owner;
	
	ElapsedTimer(PurchasePendingCallback owner) {
		this.owner = owner;
		startTime = CalendarTime.now();
	}

	@Override
	public long getTimestamp() {
		// current time
		long currentTime = CalendarTime.now();
		
		// check
		if (startTime < currentTime) {
			// The clock is read a second time here, so the result can differ slightly from
			// currentTime; a clock that has not moved past startTime yields 0 rather than a
			// negative value.
			return CalendarTime.now() - startTime;
		} else {
			return 0;
		}
	}
}
