package com.elvovex.lib.a.d.numeric;

import com.elvovex.lib.math.MathUtil;

public final class PrefixFormatter extends BaseFormatter {

  /**
   * Formats using units of 10^3.
   */
  public static final PrefixFormatter DECIMAL = new PrefixFormatter(true);
  
  /**
   * A default decimal formatter instance.
   */
  public static final Formatter DECIMAL_DEFAULT = DECIMAL;
  
  /**
   * Formats using units of 2^10.
   */
  public static final Formatter BINARY = new PrefixFormatter(false);

  private final boolean useDecimal;
  
  private PrefixFormatter(boolean useDecimal) {
    this.useDecimal = useDecimal;
  }

  @Override
  public String formatRatio(long value, long of) {
    // The fraction part is dropped before unit selection, so 1999/1000 formats as 1.
    return formatAuto(value/of, useDecimal);
  }

  public String formatWith(long value, ByteUnit unit, int fractions) {
    // Uses this instance's mode and ignores any mode chosen per call.
    return formatUnitFraction(value, useDecimal, unit, fractions);
  }

  public String formatRange(long value, ByteUnit unit, int fractions, long maximum) {
    return formatUnitRange(value, useDecimal, unit, fractions, maximum);
  }

  /**
   * Formats the number with automatic unit and number of
   * digits. Examples: 2.56MB, 123kB etc.
   */
  public String formatAuto(long value, boolean decimal) {
    // find fitting unit 
    for (int i=ByteUnit.all().length-1; i>=1; --i) {
      ByteUnit unit = ByteUnit.all()[i];
      long factor = (decimal) ? 
          ((value >= unit.decimalFactor) ? unit.decimalFactor : 0) : 
          ((value >= unit.binaryFactor) ? unit.binaryFactor : 0);
      if (factor != 0) {
        // 1-9(.00), 10-99(.0) full or less number digits
        long next = value / factor;
        // Picks the digit count by size: 2.56MB, 25.6MB, 256MB.
        return formatUnitFraction(value, decimal, unit, (next <= 9) ? 2 : ((next <= 99) ? 1 : 0));
      }
    }
    
    // smaller than 1 kB...
    return formatUnit(value, decimal, ByteUnit.B);
  }

  /**
   * Formats the number with the unit shown and no fraction digits.
   */
  public String formatUnit(long value, boolean decimal, ByteUnit unit) {
    return formatUnitFraction(value, decimal, unit, 0);
  }

  /**
   * Formats the number with the unit shown and the given number
   * of fraction digits (e.g. 1.12MB or 5.78MB). 
   */
  public String formatUnitFraction(long value, boolean decimal, ByteUnit unit, int fractions) {
    // The symbol follows the mode, e.g. "kB" for decimal and "KiB" for binary.
    return formatNumber(value, decimal, unit, fractions) + (decimal ? unit.decimalSymbol : unit.binarySymbol);
  }

  public String formatUnitRange(long value, boolean decimal, ByteUnit unit, int fractions, long maximum) {
    return formatNumber(value, decimal, unit, fractions) + "/" + formatNumber(maximum, decimal, unit, fractions) + (decimal ? unit.decimalSymbol : unit.binarySymbol);
  }
  
  /**
   * Formats using the unit.
   */
  private String formatNumber(long value, boolean decimal, ByteUnit unit, int fractions) {
    // A negative count would make integerPow and the divisor loop meaningless.
    if (fractions < 0) throw new IllegalArgumentException("Fraction count needs to be greater or equal to 0.");
    
    String text;
    if (unit == ByteUnit.B) {
      // byte - plain number
      text = String.valueOf(value);
    } else {
      long factor = decimal ? unit.decimalFactor : unit.binaryFactor;
      // Each fraction digit takes a factor of ten off the divisor: MB with 2 digits gives 10000,
      // so 2560000 becomes 256, shown as 2.56.
      for (int i=0; i<fractions; i++) factor = factor/10;
      // Asking for more digits than the unit has would leave a zero divisor.
      if (factor == 0) factor = 1;
      
      // using fraction via formatter
      text = PlainFormatter.PLAIN.formatRatio(value/factor, MathUtil.integerPow(10, fractions));
    }
    return text;
  }
  
}
