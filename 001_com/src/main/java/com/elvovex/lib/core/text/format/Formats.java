package com.elvovex.lib.core.text.format;

import com.elvovex.lib.a.d.numeric.Formatter;
import com.elvovex.lib.gui.container.LongFormatter;

/**
 * Makes value formatters for the counter widgets from a number format.
 */
public final class Formats {

	private Formats() {
	}

	/**
	 * Formats each value as a whole number.
	 */
	public static LongFormatter create(Formatter format) {
		return create(format, 1L);
	}

	/**
	 * Formats each value as a fraction of the given unit (value / of, with the fraction digits
	 * the unit implies).
	 */
	public static LongFormatter create(final Formatter format, final long of) {
		return new LongFormatter() {
			@Override
			public CharSequence format(long value) {
				return format.formatRatio(value, of);
			}
		};
	}

}
