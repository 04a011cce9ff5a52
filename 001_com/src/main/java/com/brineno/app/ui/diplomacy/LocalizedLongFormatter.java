package com.brineno.app.ui.diplomacy;

import com.brineno.app.diplomacy.CombatStats;
import com.elvovex.lib.core.ui.component.ValueFormatter;

/**
 * Formats a long through CombatStats.formatValue, unlike PlainLongFormatter's bare digits.
 */
class LocalizedLongFormatter implements ValueFormatter {
	
	final SendMessageDialog owner;

	
	LocalizedLongFormatter(final SendMessageDialog owner) {
		this.owner = owner;
	}

	
	@Override
	public CharSequence format(final long value) {
		return CombatStats.formatValue(value);
	}

}
