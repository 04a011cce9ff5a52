package com.elvovex.lib.a.d.numeric;

import com.elvovex.lib.text.StringUtil2;

/**
 * The most basic formatting of numbers as they should be
 * used in technical text.
 */
public final class PlainFormatter extends BaseFormatter {

  public static final Formatter PLAIN = new PlainFormatter();
  
  /**
   * Wraps PLAIN with sign handling from SignedFormat.
   */
  public static final Formatter PLAIN_TEXT = SignedFormat.create(PLAIN);

  private final boolean usePrefix = false;
  
  private PlainFormatter() {
  }

  @Override
  public String formatRatio(long value, long of) {
    if (of == 1) {
      // no fraction
      if (value < 0) {
        // Negative numbers use the Unicode minus sign, not a hyphen. Long.MIN_VALUE stays negative
        // when negated.
        return '\u2212' + formatWhole(-value);
      } else {
        return formatWhole(value);
      }
    } else {
      // calculate fraction
      boolean negative = false;
      if (value < 0) {
        negative = true;
        value = -value;
      }
      
      long whole = value / of;
      long remainder = value % of;
      
      // find max length of fraction part
      int fractionLength = -1;
      // Counts decimal digits: of = 100 gives 2. Casting to int truncates of above the int range.
      for (int i=(int) of; i>0; i = i/10) fractionLength++;
      
      // print fraction
      String text = StringUtil2.padNumber(remainder, fractionLength);
      return negative ? 
          ('\u2212' + formatWhole(whole) + "." + text) :
          (formatWhole(whole) + "." + text);
    }
  }

  private String formatWhole(long value) {
    return String.valueOf(value);
  }

}
