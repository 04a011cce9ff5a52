package com.elvovex.lib.a.d.numeric;

import com.elvovex.lib.loader.AbstractSerializer;

/**
 * A permille implementation. This utilizes an integer value to obtain fixing decimal digit rounding.
 * 
 */
public final class Permille extends FixedDecimal {

	/**
	 * Uses a CoreSerializer, not a Permille-specific one like Percentage does.
	 */
	public static final AbstractSerializer serializer8 = new CoreSerializer();

	public final static Permille minimum = new Permille(Integer.MIN_VALUE);
	public final static Permille maximum = new Permille(Integer.MAX_VALUE);

	public final static Permille zero = new Permille(0);
	/**
	 * Raw 1000 is one whole unit at three decimals.
	 */
	public final static Permille one = new Permille(1000);
	public final static Permille two = new Permille(2000);

	/**
     * Creates a permille based on the raw units. A raw value of 4000 would be 4 whole units or "4000\u2030".
     */
	public Permille(int rawValue) {
		super(rawValue);
	}

	public static Permille createZero() {
		Permille result = new Permille(0);
		// Redundant with the constructor's 0, and gives the same raw value.
		result.setWholeValue(0);
		return result;
	}
	
	public static Permille ofWhole(int wholeValue) {
		Permille result = new Permille(0);
		// No overflow check: values beyond about two million whole units wrap the raw int.
		result.setWholeValue(wholeValue);
		return result;
	}

	public static Permille fromString(String rawValue) {
		Permille result = new Permille(0);
		// Same input rules as parse: a non-empty string, with fractional digits past three
		// truncated.
		result.parse(rawValue);
		return result;
	}

	/**
	 * A new permille of this value multiplied by the factor; 0.025 scaled by 100 is 2.5.
	 */
	public Permille scaled(int factor) {
		return new Permille(rawValue() * factor);
	}

	public static Permille copyOf(Permille source) {
		Permille result = new Permille(0);
		// Rescales from the source's scale, which for a Permille source is a plain copy of the raw
		// value.
		result.assign(source);
		return result;
	}

	@Override
	public int decimals() {
		return 3;
	}

	@Override
	protected int scale() {
		return 1000;
	}

	@Override
	protected float floatScale() {
		return 1000.0f;
	}

	@Override
	protected double doubleScale() {
		return 1000.0;
	}

}
