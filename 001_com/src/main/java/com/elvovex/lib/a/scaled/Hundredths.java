package com.elvovex.lib.a.scaled;

import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Hundredths is a ScaledNumber with two (decimal) digits, e.g. 0.00, 0.01, 0.02, 0.99...
 * This class has been modelled loosely after the numerous Java internal {@link Number} classes. A process using scaled
 * numbers is likely to be somewhat slower than pure {@link Float} or {@link Double} mathematics because of the required
 * conversions.
 * 
 */
public final class Hundredths extends ScaledNumber {

	/**
	 * Writes only the raw scaled int with no type byte, so it is not interchangeable with
	 * ScaledNumber.serializer.
	 */
	public static final AbstractSerializer serializer = new HundredthsSerializer();
	
	/**
	 * MINIMUM and MAXIMUM hold the int limits, about ±21474836.47.
	 */
	public static final Hundredths MINIMUM = new Hundredths(Integer.MIN_VALUE);
	public static final Hundredths MAXIMUM = new Hundredths(Integer.MAX_VALUE);
	public static final Hundredths ZERO = new Hundredths(0);
	/**
	 * Scaled values are stored times 100, so 100 means 1.00.
	 */
	public static final Hundredths ONE = new Hundredths(100);
	public static final Hundredths TWO = new Hundredths(100 + 100);

	public Hundredths(int scaledValue) {
		super(scaledValue);
	}
	
	@Override
	public int getDigits() {
		return 2;
	}

	@Override
	protected int getFactor() {
		return 100;
	}
	
	@Override
	protected float getFactorFloat() {
		return (float) 100;
	}
	
	@Override
	protected double getFactorDouble() {
		return (double) 100;
	}

}
