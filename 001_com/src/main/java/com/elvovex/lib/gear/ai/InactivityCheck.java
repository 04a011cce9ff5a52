package com.elvovex.lib.gear.ai;

import com.elvovex.lib.base.locale.time.TimePoint;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.gear.timecontrol.TurnSettings;
import com.elvovex.lib.gear.account.Account;

public final class InactivityCheck {

	public static boolean isOverdue(Account account, TurnSettings settings) {
		if (account.getStatus().isInactive()) return true;
		
		// timeout is twice the turn span, kept between 5 and 12 days
		long timeout = MathUtil.max(5 * 24 * 60 * 60 * 1000, MathUtil.min(12 * 24 * 60 * 60 * 1000, settings.getSpan() > Long.MAX_VALUE / 2 ? Long.MAX_VALUE : 2 * settings.getSpan()));
		return account.getDefaultLocation().getTime() < TimePoint.now() - timeout;
	}
	
}
