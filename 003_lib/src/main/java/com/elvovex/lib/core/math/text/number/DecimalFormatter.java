package com.elvovex.lib.core.math.text.number;

/**
 * Formats a number with a fixed count of decimals ('.' as separator), e.g. format(1.5, 3) gives
 * "1.500". Written from its caller (balloon TimeLabel, the editor position in seconds).
 */
public final class DecimalFormatter {

	private DecimalFormatter() {
		// static only
	}

	public static String format(double value, int decimals) {
		long factor = 1;
		for (int i = 0; i < decimals; i++) {
			factor *= 10;
		}
		long scaled = Math.round(Math.abs(value) * factor);
		String digits = Long.toString(scaled / factor);
		if (decimals > 0) {
			String fraction = Long.toString(scaled % factor);
			while (fraction.length() < decimals) {
				fraction = "0" + fraction;
			}
			digits += "." + fraction;
		}
		return ((value < 0) && (scaled != 0) ? "-" : "") + digits;
	}

}
