/*
 * Formats a long as its plain decimal text through String.valueOf, so 250 becomes "250", with no
 * suffix or grouping added.
 */
package com.brineno.app.ui.diplomacy;

import com.elvovex.lib.gui.container.LongFormatter;

class PlainLongFormatter implements LongFormatter {
	
	final SendMessageDialog owner;

	
	PlainLongFormatter(final SendMessageDialog owner) {
		this.owner = owner;
	}

	
	@Override
	public CharSequence format(final long percent) {
		return String.valueOf(percent);
	}

}
