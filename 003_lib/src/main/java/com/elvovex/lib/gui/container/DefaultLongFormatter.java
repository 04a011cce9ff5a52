package com.elvovex.lib.gui.container;

/**
 * Formats with String.valueOf, so there is no grouping and negatives keep their minus sign.
 */
class DefaultLongFormatter implements LongFormatter {

	@Override
	public CharSequence format(long value) {		
		// just returns the long as a string
		return String.valueOf(value);
	}

}
