package com.elvovex.lib.core.text.format;

import com.elvovex.lib.a.d.numeric.DelegatingFormatter;
import com.elvovex.lib.a.d.numeric.Formatter;
import com.elvovex.lib.text.Messages;

/**
 * Shows the wrapped formatter's output as an amount per turn.
 */
final class PerTurnFormat extends DelegatingFormatter {

	PerTurnFormat(Formatter inner) {
		super(inner);
	}

	@Override
	protected String formatInner(Formatter inner, long value, long of) {
		return Messages.translateFormat("XPerTurn[i18n]: {0}/turn", inner.formatRatio(value, of));
	}

}
