package com.elvovex.lib.a.scaled;

import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Thousandths is a ScaledNumber with three (decimal) digits, e.g. 0.000, 0.001, 0.002, 0.999...
 * This class has been modelled loosely after the numerous Java internal {@link Number} classes. A process using scaled
 * numbers is likely to be somewhat slower than pure {@link Float} or {@link Double} mathematics because of the required
 * conversions.
 * 
 */
public final class Thousandths extends ScaledNumber {

	public static final AbstractSerializer serializer = new ThousandthsSerializer();
	
	/**
	 * MINIMUM and MAXIMUM hold the int limits, about ±2147483.647.
	 */
	public static final Thousandths MINIMUM = new Thousandths(Integer.MIN_VALUE);
	public static final Thousandths MAXIMUM = new Thousandths(Integer.MAX_VALUE);
	public static final Thousandths ZERO = new Thousandths(0);
	/**
	 * Scaled values are stored times 1000, so 1000 means 1.000.
	 */
	public static final Thousandths ONE = new Thousandths(1000);
	public static final Thousandths TWO = new Thousandths(1000 + 1000);

	public Thousandths(int scaledValue) {
		super(scaledValue);
	}
	
	public static Thousandths zero() {
		return fromWhole(0);
	}
	
	/**
	 * Builds from a whole number, e.g. 5 becomes a scaled value of 5000.
	 */
	public static Thousandths fromWhole(int whole) {
		Thousandths number = new Thousandths(0);
		number.setWhole(whole);
		return number;
	}

	/**
	 * Fractional digits beyond three are truncated, e.g. "1.2345" gives 1234.
	 */
	public static Thousandths parseString(String text) {
		Thousandths number = new Thousandths(0);
		number.setFromString(text);
		return number;	
	}

	/**
	 * Returns a fresh instance, so changes to the self-modifying copy do not touch the source.
	 */
	public static Thousandths copyOf(Thousandths number) {
		Thousandths copy = new Thousandths(0);
		copy.setFrom(number);
		return copy;
	}
	
	public Thousandths copy() {
		return copyOf(this);
	}

	@Override
	public int getDigits() {
		return 3;
	}

	@Override
	protected int getFactor() {
		return 1000;
	}
	
	@Override
	protected float getFactorFloat() {
		return (float) 1000;
	}
	
	@Override
	protected double getFactorDouble() {
		return (double) 1000;
	}

}
