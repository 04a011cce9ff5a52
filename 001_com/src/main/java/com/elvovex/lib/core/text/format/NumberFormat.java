package com.elvovex.lib.core.text.format;

import com.elvovex.lib.a.d.numeric.Formatter;
import com.elvovex.lib.a.d.numeric.PlainFormatter;
import com.elvovex.lib.a.d.numeric.SuffixedFormat;

/**
 * The number formats the game shows values in.
 */
public final class NumberFormat {

	/** Plain number. */
	public static final Formatter DEFAULT = PlainFormatter.PLAIN;

	/** Number followed by a percent sign. */
	public static final Formatter PERCENT = SuffixedFormat.percentFormat;

	/**
	 * Percent with its sign (SignedFormat: "+5%", a minus sign for a loss, plus-minus for 0): the
	 * format of the game's counters (TurnCounter), whose callers show one-time changes with it
	 * ("Happiness 1x", a battle's or a declaration's happiness modifier, a unit's defense) as well
	 * as per-turn ones, and say "per turn" in the label where it is one.
	 */
	public static final Formatter PERCENT_PER_TURN = SuffixedFormat.signedPercentFormat;

	private NumberFormat() {
	}

}
