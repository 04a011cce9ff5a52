/*
 * Maps Roman symbols, including subtractive pairs such as IV and CM, to their values in ascending
 * order. RomanFormatter depends on that order, and each upper symbol is derived from the lower
 * one.
 */
package com.elvovex.lib.a.d.numeric;

import com.elvovex.lib.text.StringUtil2;

/**
 * Support for roman number (numeral) mapping.
 */
enum RomanNumeral {

  I (1, "i"),
  IV (4, "iv"),
  V (5, "v"),
  IX (9, "ix"),
  X (10, "x"),
  XL (40, "xl"),
  L (50, "l"),
  XC (90, "xc"),
  C (100, "c"),
  CD (400, "cd"),
  D (500, "d"),
  CM (900, "cm"),
  M (1000, "m");

  final int value;
  
  final String lower;
  
  final String upper;
  
  RomanNumeral(int value, String lower) {
    this.value = value;
    this.lower = lower;
    this.upper = StringUtil2.toUpper(lower);
  }


  // *** Class Methods ***
  
  private static final RomanNumeral[] NUMERALS = values();
  
  /**
   * Returns an ordered list of numerals.
   */
  public static RomanNumeral[] getNumerals() {
    return NUMERALS;
  }
  
}
