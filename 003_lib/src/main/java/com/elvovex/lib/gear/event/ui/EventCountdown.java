/*
 * Gives the countdown timer the milliseconds left until the current plan space starts, which turns
 * negative once it has started. E.g. start 10000, now 7000 gives 3000. It returns 0 while no item
 * is set.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.app.clipboard.Timestamped;
import com.elvovex.lib.locale.clock.CalendarTime;

class EventCountdown implements Timestamped {

	final EventStatusView owner;
	
	EventCountdown(EventStatusView owner) {
		this.owner = owner;
	}
	
	@Override
	public long getTimestamp() {
		if (owner.item != null) {
			return owner.item.getSpace().getStart().getMillis() - CalendarTime.now();
		} else {
			return 0;
		}
	}

}
