package com.elvovex.lib.a.d.numeric;

import com.elvovex.lib.math.MathUtil;

/**
 * A formatter of numbers for show-friendly representation with the option
 * of using units of measurements (e.g. 1 KiB = 1024 bytes). Implementations
 * can also choose to alter the number of decimals etc. if desired.
 */
public abstract class Formatter {

  /**
   * Formats the double value with a specified number of decimals.
   * 
   * Note: This is to be used with care or preferably avoided!
   */
  public final String formatDecimal(double value, int decimals) {
    // Scales to an integer: 1.234 with 2 decimals becomes 123/100. Large values or decimal counts
    // overflow the long.
    long index = MathUtil.integerPow(10, decimals);
    return formatRatio(MathUtil.roundToLong(value*index), index);
  }

  /**
   * Format the value using long integer maths.
   */
  public final String format(long value) {
    // A denominator of 1 means no fraction part.
    return formatRatio(value, 1);
  }

  /**
   * Format the fraction using long integer maths.
   */
  public abstract String formatRatio(long value, long of);
  
}
