/*
 * Lists byte units in ascending order, each with a power-of-1000 factor, a power-of-1024 factor
 * and a symbol for each system; PrefixFormatter picks a factor and symbol by its decimal flag and
 * scans all() from the largest unit down.
 */
package com.elvovex.lib.a.d.numeric;

/**
 * The unit classification for formatting
 * with both decimal (1000) and binary (1024)
 * units using a unit name symbol suffix.
 */
public enum ByteUnit {

  B(1, 1, "B", "B"),

  KB(1000, 1024, "kB", "KiB"),
  
  MB(1000000, 1024*1024, "MB", "MiB"),
  
  GB(1000000000, 1024*1024*1024, "GB", "GiB"),

  TB(1000000000000L, 1024L*1024*1024*1024, "TB", "TiB"),

  PB(1000000000000000L, 1024L*1024*1024*1024*1024, "PB", "PiB"),

  /**
   * EB's binary factor is 2^60 and its decimal factor is 10^18, both within long range.
   */
  EB(1000000000000000000L, 1024L*1024*1024*1024*1024*1024, "EB", "EiB");

  
  final long decimalFactor;
  
  final long binaryFactor;
  
  final String decimalSymbol;

  final String binarySymbol;
  
  ByteUnit(long decimalFactor, long binaryFactor, String decimalSymbol, String binarySymbol) {
    this.decimalFactor = decimalFactor;
    this.binaryFactor = binaryFactor;
    this.decimalSymbol = decimalSymbol;
    this.binarySymbol = binarySymbol;
  }

  
  // *** Class Methods ***
  
  private static final ByteUnit[] UNITS = values();
  
  public static ByteUnit[] all() {
    return UNITS;
  }

  public long getDecimalFactor() {
    return decimalFactor;
  }

}
