package com.elvovex.lib.a.d.numeric;

import com.elvovex.lib.loader.AbstractSerializer;

/**
 * A percentage implementation. This utilizes an integer value to obtain fixing decimal digit rounding.
 * 
 */
public final class Percentage extends FixedDecimal {

	/**
	 * Writes only the raw int with no type byte; its format differs from serializer6's.
	 */
	public static final AbstractSerializer serializer7 = new PercentageSerializer();

	/**
	 * Extremes of the int range; arithmetic on these, such as rescaling, overflows.
	 */
	public final static Percentage minimum = new Percentage(Integer.MIN_VALUE);
	public final static Percentage maximum = new Percentage(Integer.MAX_VALUE);

	public final static Percentage zero = new Percentage(0);
	/**
	 * Raw 100 is one whole unit at two decimals.
	 */
	public final static Percentage one = new Percentage(100);
	public final static Percentage two = new Percentage(200);

	/**
     * Creates a percentage based on the raw units. A raw value of 400 would be 4 whole units or "400%".
     */
	public Percentage(int rawValue) {
		super(rawValue);
	}

	@Override
	public int decimals() {
		return 2;
	}

	@Override
	protected int scale() {
		return 100;
	}

	@Override
	protected float floatScale() {
		return 100.0f;
	}

	@Override
	protected double doubleScale() {
		return 100.0;
	}

}
