package com.elvovex.lib.a.d.numeric;

import com.elvovex.lib.math.MathUtil;

/**
 * A decorator that formats the absolute value with the wrapped formatter and prefixes it with a sign: a plus for
 * positive values, a minus sign ("\u2212") for negative values and a plus-minus sign ("\u00b1") for zero.
 * 
 */
public final class SignedFormat extends DelegatingFormatter {

	private SignedFormat(Formatter formatter) {
		super(formatter);
	}
	
	public static SignedFormat create(Formatter formatter) {
		return new SignedFormat(formatter);
	}
	
	@Override
	protected String formatInner(Formatter formatter, long entireUnits, long fractionUnits) {
        // The inner formatter gets the absolute value so it adds no sign of its own; only
        // entireUnits is made absolute, fractionUnits is passed as given.
        String entire = formatter.formatRatio(MathUtil.abs(entireUnits), fractionUnits);

        // The sign is chosen from the original value, not the absolute one; zero gets plus-minus
        // rather than no sign.
        if (entireUnits == 0) {
        	return '\u00b1' + entire;
        } else if (entireUnits > 0) {
            return '+' + entire;
        } else {
            // Uses the typographic minus U+2212, not the ASCII hyphen, so parsers expecting '-'
            // will not read this output back.
            return '\u2212' + entire;
        }
	}

}
