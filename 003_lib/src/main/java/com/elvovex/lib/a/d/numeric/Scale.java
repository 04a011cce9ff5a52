/*
 * Pairs a formatter with a fixed multiplier: formatDouble multiplies by it and rounds to a long,
 * then formatLong passes that long and the multiplier to the formatter's formatRatio. The unit and
 * alt families differ only in their formatter, PLAIN or PLAIN_TEXT.
 */
package com.elvovex.lib.a.d.numeric;

import com.elvovex.lib.math.MathUtil;

/**
 * A scaling factor applied to values before formatting. For example the Scale 100 represents two decimal places
 * (1/100) in the value, Scale 1'000 three decimal places etc.
 * 
 */
public final class Scale {

	final public static Scale unitOne = new Scale(PlainFormatter.PLAIN, 1);
	final public static Scale unitTen = new Scale(PlainFormatter.PLAIN, 10);
	final public static Scale unitHundred = new Scale(PlainFormatter.PLAIN, 100);
	final public static Scale unitThousand = new Scale(PlainFormatter.PLAIN, 1000);

	final public static Scale altOne = new Scale(PlainFormatter.PLAIN_TEXT, 1);
	final public static Scale altTen = new Scale(PlainFormatter.PLAIN_TEXT, 10);
	final public static Scale altHundred = new Scale(PlainFormatter.PLAIN_TEXT, 100);
	final public static Scale altThousand = new Scale(PlainFormatter.PLAIN_TEXT, 1000);
			
	private final Formatter formatter;
	private final long multiplier;
	
	private Scale(Formatter formatter, long multiplier) {
		this.formatter = formatter;
		this.multiplier = multiplier;
	}
	
	/**
	 * With unitHundred, 1.234 becomes 123.4 and is rounded to a long by MathUtil.roundToLong
	 * before formatting, so digits beyond two places never reach the formatter.
	 */
	public String formatDouble(double value) {
		return this.formatLong(MathUtil.roundToLong(value * multiplier));
	}
	
	public String formatLong(long value) {
		return formatter.formatRatio(value, multiplier);
	}
	
}
