/*
 * Counter field shown with a percent format. The no-argument form delegates to the per-turn
 * variant, with 1 handed to the format.
 */
package com.brineno.app.ui.dialog2;

import com.elvovex.lib.core.control.CounterField;
import com.elvovex.lib.core.text.format.Formats;
import com.elvovex.lib.core.text.format.NumberFormat;

/**
 * Counter item starting at zero.
 * Optionally, support counting turns.
 */
public class TurnCounter extends CounterField {

	public TurnCounter(long max) {
		super(Formats.create(NumberFormat.PERCENT), 0L, max);
	}
	
	public TurnCounter() {
		this(true, 1L);
	}

	/**
	 * Here max goes to Formats.create together with the chosen percent format, while the counter's
	 * three numeric arguments are all zero.
	 */
	public TurnCounter(boolean perTurn, long max) {
		super(Formats.create(perTurn ? NumberFormat.PERCENT_PER_TURN : NumberFormat.PERCENT, max), 0L, 0L, 0L);
	}

}
