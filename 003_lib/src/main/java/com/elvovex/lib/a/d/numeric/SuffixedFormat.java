package com.elvovex.lib.a.d.numeric;

/**
 * A decorator that appends a fixed suffix (e.g. a degree or percent sign) to the value formatted by the wrapped
 * formatter.
 * 
 */
public final class SuffixedFormat extends DelegatingFormatter {

	/**
	 * Built from PLAIN and the degree sign, so the signed variant below adds its sign before the
	 * number and the degree sign stays last.
	 */
	final public static Formatter degreeFormat = SuffixedFormat.create(PlainFormatter.PLAIN, String.valueOf('\u00b0'));
	/**
	 * Relies on degreeFormat being initialized first; static fields are set in textual order, so
	 * moving this line above degreeFormat would pass null.
	 */
	final public static Formatter signedDegreeFormat = SignedFormat.create(SuffixedFormat.degreeFormat);
	
	final public static Formatter percentFormat = SuffixedFormat.create(PlainFormatter.PLAIN, "%");
	final public static Formatter signedPercentFormat = SignedFormat.create(SuffixedFormat.percentFormat);
	
	/**
	 * Appended verbatim after the wrapped formatter's output, with no separator.
	 */
	final private String suffix;
	
	private SuffixedFormat(Formatter formatter, String suffix) {
		super(formatter);
		this.suffix = suffix;
	}
	
	public static SuffixedFormat create(Formatter formatter, String suffix) {
		return new SuffixedFormat(formatter, suffix);
	}
	
	@Override
	protected String formatInner(Formatter formatter, long entireUnits, long fractionUnits) {
        // The wrapped formatter sees the full signed value; the suffix is only concatenated, so -5
        // gives "-5" followed by the suffix.
        return formatter.formatRatio(entireUnits, fractionUnits) + suffix;
	}

}
