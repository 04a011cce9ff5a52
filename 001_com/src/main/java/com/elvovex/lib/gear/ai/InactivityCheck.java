/*
 * Decides whether an account is overdue. An inactive status counts at once; otherwise the
 * account's default-location time is compared with the current time minus a timeout derived from
 * the game clock's span.
 */
package com.elvovex.lib.gear.ai;

import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.gear.clock.model.GameClockModel;
import com.elvovex.lib.gear.account.Account;

public final class InactivityCheck {

	public static boolean isOverdue(Account account, GameClockModel settings) {
		if (account.getStatus().isInactive()) return true;
		
		// timeout is twice the turn span, kept between 5 and 12 days
		long timeout = MathUtil.max(5 * 24 * 60 * 60 * 1000, MathUtil.min(12 * 24 * 60 * 60 * 1000, settings.getSpan() > Long.MAX_VALUE / 2 ? Long.MAX_VALUE : 2 * settings.getSpan()));
		// Example timeouts: a 1-day span doubles to 2 days and is raised to 5; a 3-day span gives
		// 6 days; Long.MAX_VALUE skips the doubling and is capped at 12 days.
		return account.getDefaultLocation().getTime() < CalendarTime.now() - timeout;
	}
	
}
