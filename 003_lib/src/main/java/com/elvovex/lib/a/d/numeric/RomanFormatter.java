/*
 * Renders a whole number as a Roman numeral in upper or lower case; formatRatio truncates value/of
 * first, so 7/2 becomes 3 and prints III.
 */
package com.elvovex.lib.a.d.numeric;

import com.elvovex.lib.boot.logging.Log;

/**
 * A formatter for roman numbers with upper and lower
 * case letters available.
 */
public final class RomanFormatter extends BaseFormatter {

  public static final Formatter ROMAN = new RomanFormatter(true);
  
  public static final Formatter ROMAN_LOWER = new RomanFormatter(false);
  
  private final boolean upper;
  
  private RomanFormatter(boolean upper) {
    this.upper = upper;
  }

  @Override
  public String formatRatio(long value, long of) {
    return formatRoman(value/of, upper);
  }

  /**
   * Greedy conversion: numerals are tried from largest to smallest and each is appended while it
   * still fits, so 1994 gives M, CM, XC, IV, or MCMXCIV.
   */
  private String formatRoman(long value, boolean upper) {
    // only works for positive numbers
    if (value <= 0) {
      // A negative value is logged and negated; zero is logged, stays 0 and yields an empty
      // string.
      Log.warn("Number needs to be greater than '0' but was: " + value);
      value = -value;
    }
    
    // use map
    StringBuilder builder = new StringBuilder();
    for (int i=RomanNumeral.getNumerals().length-1; i>=0; --i) {
      while (value >= RomanNumeral.getNumerals()[i].value) {
        builder.append(upper ? RomanNumeral.getNumerals()[i].upper : RomanNumeral.getNumerals()[i].lower);
        value -= RomanNumeral.getNumerals()[i].value;
      }
    }
    return builder.toString();
  }

}
