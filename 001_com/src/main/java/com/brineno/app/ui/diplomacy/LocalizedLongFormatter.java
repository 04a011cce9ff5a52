/*
 * Adapts the library LongFormatter to the game's number style by passing each long straight to
 * CombatStats.formatValue, and keeps the owning SendMessageDialog in a field.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.diplomacy.CombatStats;
import com.elvovex.lib.gui.container.LongFormatter;

class LocalizedLongFormatter implements LongFormatter {
	
	final SendMessageDialog owner;

	
	LocalizedLongFormatter(final SendMessageDialog owner) {
		this.owner = owner;
	}

	
	@Override
	public CharSequence format(final long value) {
		return CombatStats.formatValue(value);
	}

}
