package com.elvovex.lib.a.d.numeric;

/**
 * Used to represent any size using the units of the
 * International System of Units including prefixes.
 */
public enum ShortUnit {

  B(1, ""),

  K(1000, "k"),
  
  M(1000000, "M"),
  
  G(1000000000, "G"),

  T(1000000000000L, "T"),

  P(1000000000000000L, "P"),

  /**
   * E is 10^18, the largest power of ten that fits in a long.
   */
  E(1000000000000000000L, "E");

  
  final long factor;
  
  final String symbol;
  
  ShortUnit(long factor, String symbol) {
    this.factor = factor;
    this.symbol = symbol;
  }

  
  // *** Class Methods ***
  
  private static final ShortUnit[] UNITS = values();
  
  public static ShortUnit[] all() {
    return UNITS;
  }

}
