package com.elvovex.lib.a.scaled;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.a.d.numeric.FixedDecimalSerializer;

/**
 * ScaledNumber is a base class representing a number with a certain scale (e.g. to represent two digits after the comma).
 * This class has been modelled loosely after the numerous Java internal {@link Number} classes. A process using scaled
 * numbers is likely to be somewhat slower than pure {@link Float} or {@link Double} mathematics because of the required
 * conversions.
 * 
 */
public abstract class ScaledNumber extends Quantity {

	/**
	 * Codec for any ScaledNumber; a leading type byte selects the concrete subclass on read.
	 */
	public static final AbstractSerializer serializer = new FixedDecimalSerializer();
	
	/**
	 * The number times getFactor(), e.g. 12.34 as Hundredths is stored as 1234.
	 */
	private int scaledValue;
	
	protected ScaledNumber(int scaledValue) {
		setScaledValue(scaledValue);
	}
	
	public abstract int getDigits();
	
	protected abstract int getFactor();
	
	protected abstract float getFactorFloat();
	
	protected abstract double getFactorDouble();
	
	@Override
	public int getScaledValue() {
		return scaledValue;
	}
	
	public void setScaledValue(int scaledValue) {
		this.scaledValue = scaledValue;
	}

	/** Intended for internal use only! */
	private int parseString(String text) {
		
		// detect sign...
		boolean sign = false;
		int offset = 0;
		// An empty string fails here; a lone sign gives zero.
		if (text.charAt(0) == '-') {
			sign = true;
			offset = 1;
		} else if (text.charAt(0) == '+') {
			offset = 1;
		}
		
		// Digits are accumulated as one integer with the decimal point dropped; "digits" counts
		// the characters after the point.
		int value = 0;
		int digits = 0;
		for (int index = offset; index < text.length(); index++) {
			char digit = text.charAt(index);
			if (digit == '.') {
				digits = text.length() - index - 1;
			} else {
				// Fractional digits beyond getDigits() are skipped, so the value is truncated, not
				// rounded.
				if (digits <= getDigits() || digits - text.length() + index < getDigits()) {
					value = value * 10 + (digit - '0');
				}
			}
		}
		// Fewer fractional digits than the scale are padded below, e.g. "1.5" in Hundredths gives
		// 15 * 10^(2-1) = 150.
		if (digits > getDigits()) {
			digits = getDigits();
		}
		
		// create number...
		return (sign ? -1 : 1) * (value * MathUtil.intPow(10, getDigits() - digits));
	}
	
	/** Rescales the given number to this number. */
	private int rescale(ScaledNumber number) {
		if (getDigits() == number.getDigits()) {
			return number.scaledValue;
		} else if (getDigits() > number.getDigits()) {
			// Scaling up multiplies by the factor ratio, e.g. Hundredths 1.23 to Thousandths is
			// 123 * 10 = 1230; large values can overflow int.
			return number.scaledValue * (getFactor() / number.getFactor());
		} else {
			// Scaling down divides and truncates toward zero, e.g. Thousandths 1239 to Hundredths
			// gives 123.
			return number.scaledValue / (number.getFactor() / getFactor());
		}
	}

	/** Self-modifying method (returns itself). */
	public ScaledNumber setWhole(int whole) {
		this.scaledValue = getFactor() * whole;
		return this;
	}

	@Override
	public int getWhole() {
		// Integer division truncates toward zero, so -1.50 gives -1.
		return this.scaledValue / getFactor(); // rounding without the +0.5 part...
	}

	/** Self-modifying method (returns itself). */
	public ScaledNumber setFromString(String text) {
		this.scaledValue = parseString(text);
		return this;
	}

	/** Self-modifying method (returns itself). */
	public ScaledNumber setFrom(ScaledNumber number) {
		this.scaledValue = rescale(number);
		return this;
	}

	/** Self-modifying method (returns itself). */
	public ScaledNumber multiply(int i) {
		this.scaledValue = this.scaledValue * i;
		return this;
	}
	
	/** Non-modifying.  Compares only value, not class! */
	public boolean isEqualTo(ScaledNumber number) {
		// The comparison always runs from the number with more digits, so rescaling only
		// multiplies and loses no precision.
		if (getDigits() >= number.getDigits()) {
			int rescaled = rescale(number);
			return scaledValue == rescaled;
		} else {
			// opposite check...
			return number.isEqualTo(this);
		}
	}

	/** Non-modifying.  Compares only value, not class! */
	public boolean isAtLeast(ScaledNumber number) {
		if (getDigits() >= number.getDigits()) {
			int rescaled = rescale(number);
			return scaledValue > rescaled || scaledValue == rescaled;
		} else {
			// opposite check...
			return !number.isGreaterThan(this);
		}
	}

	/** Non-modifying.  Compares only value, not class! */
	public boolean isGreaterThan(ScaledNumber number) {
		if (getDigits() >= number.getDigits()) {
			int rescaled = rescale(number);
			return scaledValue > rescaled;
		} else {
			// opposite check...
			return number.isLessThan(this);
		}
	}

	/** Non-modifying.  Compares only value, not class! */
	public boolean isLessThan(ScaledNumber number) {
		if (getDigits() >= number.getDigits()) {
			int rescaled = rescale(number);
			return scaledValue < rescaled;
		} else {
			// opposite check...
			return number.isGreaterThan(this);
		}
	}
	
	@Override
	public String toPlainString() {
		// decimal places to remove...
		int int_value = this.scaledValue;
		// Trailing zero decimals are stripped, e.g. Thousandths 1200 prints "1.2", 1000 prints
		// "1".
		for (int i = 0; i < getDigits(); i++) {
			if (int_value % 10 != 0) {
				// found a decimal place...
				return format(getDigits() - i);
			} else {
				int_value = int_value / 10;
			}
		}
		return format(0);
	}
	
	public String format(int digits) {
		// there is no localization support yet outside the given numerals... e.g. 012.56 digits=4 -> 12.5600
		
		int part_comma_value = this.scaledValue / getFactor();
		String text = String.valueOf(part_comma_value);
		
		if (digits > 0) {
			// print a decimal part...
			int value = this.scaledValue % getFactor();
			// For values between -1 and 0 the whole part is 0 and carries no sign, so the minus is
			// added here.
			if (value < 0) {
				// correct sign (e.g. -1.30 can happen)
				value = MathUtil.abs(value);
				
				// add a minus sign (e.g. -0.30 not else)
				if (part_comma_value >= 0) {  // otherwise, minus already displayed!
					text = "-" + text;
				}
			}
				
			text = text + ".";
			for (int i = 0; i < digits; i++) {
				// using the formula: 10*this.scaledValue/getFactor()
				int digit = value * 10 / getFactor();
				text = text + String.valueOf(digit);
				value = (value - digit * getFactor() / 10) * 10;
			}
		}
		return text;
	}

	@Override
	public float floatValue() {
		return (((float) scaledValue) / getFactorFloat());
	}

	@Override
	public double doubleValue() {
		return (((double) scaledValue) / getFactorDouble());
	}

	@Override
	public int hashCode() {
        // Trailing zero digits are dropped so equal values at different scales hash alike.
        int value = scaledValue;
        while (value != 0 && value % 10 == 0) value /= 10;
        return (value >>> 16) ^ value;
	}

	@Override
	public int compareTo(Object object) {
		// Any non-ScaledNumber compares as smaller-than-other, so the ordering is not symmetric
		// across classes.
		if (object instanceof ScaledNumber) {
			ScaledNumber that = (ScaledNumber) object;
			if (this.getDigits() >= that.getDigits()) {
				int rescaled = rescale(that);
				if (scaledValue < rescaled) {
					return -1;
				} else if (scaledValue > rescaled) {
					return +1;
				} else {
					return 0;
				}
			} else {
				// do the opposite check...
		 		return -that.compareTo(this);
			}			
		} else {
			// relations not supported between different classes.. so we define this <= that
			return -1;
		}
	}

	@Override
	public boolean equals(Object object) {
		if (object instanceof ScaledNumber) {
			ScaledNumber that = (ScaledNumber) object;
			if (this.getDigits() >= that.getDigits()) {
				int rescaled = rescale(that);
				return scaledValue == rescaled;
			} else {
				// do the opposite check...
		 		return that.equals(this);
			}			
		} else {
			return false;
		}
	}

}
