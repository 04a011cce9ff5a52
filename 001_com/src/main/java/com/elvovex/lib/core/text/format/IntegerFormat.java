package com.elvovex.lib.core.text.format;

import com.elvovex.lib.a.d.numeric.Formatter;
import com.elvovex.lib.a.d.numeric.PlainFormatter;

/**
 * Whole number formats.
 */
public final class IntegerFormat {

	/** Plain whole number. */
	public static final Formatter DEFAULT = PlainFormatter.PLAIN;

	private IntegerFormat() {
	}

}
