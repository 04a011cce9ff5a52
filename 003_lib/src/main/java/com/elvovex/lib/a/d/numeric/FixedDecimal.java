package com.elvovex.lib.a.d.numeric;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.math.MathUtil;

/**
 * A decimal number with a fixed digit precision as opposed to a floating point which has varying precision.
 */
public abstract  class FixedDecimal extends IntegerQuantity {
	
	public static final AbstractSerializer serializer6 = new FixedDecimalSerializer();
	
	/**
	 * Counts units of 1/scale(); a Percentage holding 150 is 1.5.
	 */
	private int rawValue;
	
    /**
     * Creates a fixed decimal based on the raw units, that is, units of "cents" instead of "Euros" where a
     * "Euro" is 100 times the smallest unit "cent".
     */
	protected FixedDecimal(int value) {
		this.setRawValue(value);
	}

	public abstract int decimals();
	
	protected abstract int scale();
	
	protected abstract float floatScale();
	
	protected abstract double doubleScale();
	
    @Override
    public int rawValue() {
    	return this.rawValue;
    }
    
    public void setRawValue(int value) {
    	this.rawValue = value;
    }
    
	private int parseRawValue(final String value) {
		boolean negative;
		int startPos;
		
		// check sign
		if (value.charAt(0) == '-') {
			negative = true;
			startPos = 1;
			
		} else if (value.charAt(0) == '+') {
			// a leading plus is accepted as well
			negative = false;
			startPos = 1;
			
		} else {
			negative = false;
			startPos = 0;
		}
		
		// cut to right length
		int fractionalLength;
		int rawValue = 0;
		char c;
		
		// add significant digits
		fractionalLength = 0;
		for (int pos = startPos; pos < value.length(); pos += 1) {
			c = value.charAt(pos);
			if (c == '.') {
				// Digits already read stay in rawValue; each later digit is counted against how
				// many positions remain after the point.
				fractionalLength = value.length() - pos - 1;
			} else if ((fractionalLength <= this.decimals()) || (fractionalLength - value.length() + pos < this.decimals())) {
				// only add specific decimals
				rawValue = 10 * rawValue + (c - '0');
			}
		}
		
		// scale to decimals position
		if (fractionalLength > this.decimals()) {
			// Caps the count so the power below is never negative.
			fractionalLength = this.decimals();
		}
		// Pads with zeros to the scale: Permille "1.2" gives 12 * 10^2 = 1200, and "3" gives 3000;
		// int overflow is not checked.
		rawValue *= MathUtil.integerPow(10, this.decimals() - fractionalLength);
		
		if (negative) {
			rawValue = -rawValue;
		}
		return rawValue;		
	}

	/**
	 * Returns the raw value of the other decimal expressed in the scale of this decimal.
	 */
	private int rescale(FixedDecimal other) {
		if (this.decimals() == other.decimals()) {
			return other.rawValue;
			
		} else if (this.decimals() > other.decimals()) {
			// Only works when the scales are powers of ten with this scale larger; Percentage 150
			// into Permille gives 150 * 10 = 1500.
			return other.rawValue * (this.scale() / other.scale());
			
		} else {
			// Integer division truncates toward zero: Permille 1239 into Percentage gives 123, and
			// -1239 gives -123.
			return other.rawValue / (other.scale() / this.scale());
		}
	}

	@Override
	public int wholePart() {
		// Truncates toward zero, so Percentage -150 gives -1, not -2.
		return this.rawValue / this.scale();
	}

	public FixedDecimal setWholeValue(int wholeValue) {
		this.rawValue = this.scale() * wholeValue;
		return this;
	}

	public FixedDecimal parse(String rawValue) {
		this.rawValue = this.parseRawValue(rawValue);
		return this;
	}
	
	public FixedDecimal assign(FixedDecimal source) {
		this.rawValue = this.rescale(source);
		return this;
	}

	public boolean isEqualValue(FixedDecimal other) {
		// Always rescales toward the finer scale so no precision is lost in the comparison.
		if (this.decimals() >= other.decimals()) {
			int otherRaw = this.rescale(other);
			return (this.rawValue == otherRaw);
		} else {
			return other.isEqualValue(this);
		}
	}
	
	public boolean isAtLeast(FixedDecimal other) {
		if (this.decimals() >= other.decimals()) {
			int otherRaw = this.rescale(other);
			// Equivalent to >=; the finer side is kept unscaled.
			return ((this.rawValue > otherRaw) || (this.rawValue == otherRaw));
		} else {
			int thisRaw = other.rescale(this);
			return ((thisRaw > other.rawValue) || (thisRaw == other.rawValue));
		}
	}

	@Override
	public String format() {
		// determine number of minimal but significant decimals (i.e. -> 2.00 = 2, 2.10 = 2.1)
		int intValue = this.rawValue;
		// Strips trailing zeros: Permille 2100 tries 0, 0, then stops at 1 and shows one decimal,
		// giving "2.1".
		for (int i = 0; i < this.decimals(); i += 1) {
			if (intValue % 10 == 0) {
				intValue /= 10;
			} else {
				return this.formatDecimals(this.decimals() - i);
			}
		}
		// All decimals were zero, so the value prints as a whole number, e.g. Percentage 200 gives
		// "2".
		return this.formatDecimals(0);
	}
	
	public String formatDecimals(int decimals) {
		int entire = this.rawValue / this.scale();
		StringBuffer result;
		
		result = new StringBuffer(String.valueOf(entire));
		if (decimals > 0) {
			int fraction = this.rawValue % this.scale();
			// For -0.5 the entire part is 0 and would lose the sign, so "-" is added only when the
			// entire part itself is not negative.
			if (fraction < 0) {
				if (entire >= 0) {
					result.insert(0, "-");
				}
				fraction = MathUtil.abs(fraction);
			}
			result.append(".");
			for (int i = 0; i < decimals; i+= 1) {
				// Shifts out one digit per pass: Percentage 1234 has fraction 34, giving 3, then
				// 4; extra digits past decimals() print as 0.
				int frac = fraction * 10 / this.scale();
				result.append(String.valueOf(frac));
				fraction = (fraction - (frac * this.scale() / 10)) * 10;
			}
		}
		
		// format
		return result.toString();
	}
	
	/**
	 * Returns the float representation of this fixed decimal. Note that precision is limited by the floating point.
	 */
	@Override
	public float floatValue() {
		return (float) this.rawValue / this.floatScale();
	}

	/**
	 * Returns the double representation of this fixed decimal. Note that precision is limited by the floating point.
	 */
	@Override
	public double doubleValue() {
		return (double) this.rawValue / this.doubleScale();
	}

	@Override
	public int hashCode() {
		// Drops trailing zero digits so equal values at different scales hash alike, then mixes
		// the high half into the low half.
		int value = this.rawValue;
		while (value != 0 && value % 10 == 0) value /= 10;
		return (value >>> 16) ^ value;
	}
	
	@Override
	public int compareTo(Object other) {
		if (other instanceof FixedDecimal) {
			FixedDecimal o = (FixedDecimal) other;
			if (this.decimals() >= o.decimals()) {
				int otherRaw = this.rescale(o);
				if (this.rawValue < otherRaw) {
					return -1;
				} else if (this.rawValue > otherRaw) {
					return 1;
				} else {
					return 0;
				}
			} else {
				// Delegates so the finer scale always rescales the coarser one; the sign is
				// flipped to keep the order.
				return -o.compareTo(this);
			}
		}
		// Non-FixedDecimal arguments, including null, always compare as greater.
		return -1;
	}
	
	@Override
	public boolean equals(Object other) {
		if (other instanceof FixedDecimal) {
			FixedDecimal o = (FixedDecimal) other;
			if (this.decimals() >= o.decimals()) {
				int otherRaw = this.rescale(o);
				return (this.rawValue == otherRaw);
			} else {
				// Swapping keeps the comparison symmetric across scales.
				return o.equals(this);
			}
		} else {
			return false;
		}
	}
	
}
