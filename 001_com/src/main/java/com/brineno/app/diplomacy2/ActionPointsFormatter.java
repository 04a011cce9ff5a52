package com.brineno.app.diplomacy2;

import com.elvovex.lib.a.d.numeric.PlainFormatter;
import com.elvovex.lib.gui.container.LongFormatter;

/**
 * Formats action points, which are kept in tenths, e.g. 25 becomes "2.5" (as ActionPointsBar shows
 * them).
 */
final class ActionPointsFormatter implements LongFormatter {

	static final LongFormatter INSTANCE = new ActionPointsFormatter();

	private ActionPointsFormatter() {
	}

	@Override
	public CharSequence format(long value) {
		return PlainFormatter.PLAIN.formatRatio(value, 10L);
	}

}
