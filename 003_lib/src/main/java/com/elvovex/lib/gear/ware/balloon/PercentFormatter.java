/*
 * Formats a long as its digits followed by a percent sign, e.g. 150 becomes "150%", and reuses the
 * last string when the same value is formatted again.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.gui.container.LongFormatter;

class PercentFormatter implements LongFormatter {

	final ZoomPanel panel;
	private long cachedValue;
	private String cachedText;
	
	
	PercentFormatter(ZoomPanel panel) {
		this.panel = panel;
		// With Long.MIN_VALUE and a null text, the first format call always builds a string.
		this.cachedValue = Long.MIN_VALUE;
		this.cachedText = null;
	}
	
	@Override
	public CharSequence format(long value) {
		// just the percent value, cached for the last value...
		if ((cachedValue != value) || (cachedText == null)) {
			cachedValue = value;
			cachedText = value+"%";
		}
		return cachedText;
	}

}
