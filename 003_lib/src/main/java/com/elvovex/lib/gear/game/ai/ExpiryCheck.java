package com.elvovex.lib.gear.game.ai;

import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.gear.clock.model.GameClockModel;
import com.elvovex.lib.gear.account.Account;

/** Check how long to keep the record around. */
public final class ExpiryCheck {

	/**
	 * A deleted or disabled record always counts as inactive, whatever its last activity was.
	 */
	public static boolean isInactive(Account player, GameClockModel clock) {
		// deleted or disabled records always qualify
		if (player.getStatus().isInactive()) {
			return true;
		}

		// margin of at least 5 days and at most 12 days (twice the span in between)
		long margin = MathUtil.max(1000*60*60*24*5, MathUtil.min(1000*60*60*24*12, clock.getSpan() * 2));
			
		// inactive if no activity within the margin
		return (player.getDefaultLocation().getTime() < (CalendarTime.now() - margin));
	}
	
}
