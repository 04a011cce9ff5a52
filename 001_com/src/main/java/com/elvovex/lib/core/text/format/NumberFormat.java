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

	/** Percent value per turn ("5%/turn"). */
	public static final Formatter PERCENT_PER_TURN = new PerTurnFormat(SuffixedFormat.percentFormat);

	private NumberFormat() {
	}

}
