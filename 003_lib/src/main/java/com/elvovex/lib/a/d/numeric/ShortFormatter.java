package com.elvovex.lib.a.d.numeric;

import com.elvovex.lib.math.MathUtil;

/**
 * A short convenience representation of numbers for the
 * highest level of accuracy and fewest digits, commonly
 * used in scientific applications and user-friendly
 * outputs. 
 * 
 * Note: Scientific prefixes always use the decimal system
 * of power 10^3.
 */
public final class ShortFormatter extends BaseFormatter {

  /**
   * Always uses powers of 1000, never 1024.
   */
  public static final Formatter SHORT = new ShortFormatter();

  public static final Formatter SHORT_TEXT = SignedFormat.create(SHORT);

  private ShortFormatter() {
  }

  @Override
  public String formatRatio(long value, long of) {
    // The fraction is dropped first, and negative values never match a unit, so they print without
    // a prefix.
    long whole = value / of;
    
    // find fitting unit 
    for (int i=ShortUnit.all().length-1; i>=1; --i) {
      ShortUnit unit = ShortUnit.all()[i];
      long factor = (whole >= unit.factor) ? unit.factor : 0;
      if (factor != 0) {
        // 1-9(.00), 10-99(.0) full or less number digits
        long next = whole / factor;
        // Same digit rule as PrefixFormatter: 1-9 get two decimals, 10-99 get one, larger values
        // get none.
        return formatUnitFraction(whole, unit, (next <= 9) ? 2 : ((next <= 99) ? 1 : 0));
      }
    }
    
    // smaller than 1k...
    return formatUnit(whole, ShortUnit.B);
  }

  /**
   * Formats using units of until 10^3 like this:
   * 
   * | Multiple	| Symbol	| Value           	|
   * +----------+----------+-------------------+
   * | - 		  | 	      | 1              	  |
   * | k		    | kilo	    | 1,000          	  |
   * | M		    | mega	    | 1,000,000      	  |
   * | G       	| giga	    | 1,000,000,000  	  |
   * | T		    | tera	    | 1,000,000,000,000 |
   */
  public String formatUnit(long value, ShortUnit unit) {
    return formatUnitFraction(value, unit, 0);
  }

  /**
   * Formats using units of until 10^3 like this:
   * 
   * | Multiple	| Symbol	| Value           	|
   * +----------+----------+-------------------+
   * | - 		  | 	      | 1              	  |
   * | k		    | kilo	    | 1,000          	  |
   * | M		    | mega	    | 1,000,000      	  |
   * | G       	| giga	    | 1,000,000,000  	  |
   * | T		    | tera	    | 1,000,000,000,000 |
   */
  public String formatUnitFraction(long value, ShortUnit unit, int fractions) {
    if (fractions < 0) throw new IllegalArgumentException("Fraction count needs to be greater or equal to 0.");
    
    String text;
    if (unit == ShortUnit.B) {
      // byte - default to formatter
      text = String.valueOf(value);
    } else {
      long factor = unit.factor;
      for (int i=0; i<fractions; i++) factor = factor/10;
      // Keeps the divisor non-zero when fractions exceed the unit's digits.
      if (factor == 0) factor = 1;
      
      // using fraction via formatter
      text = PlainFormatter.PLAIN.formatRatio(value/factor, MathUtil.integerPow(10, fractions));
    }
    return text + unit.symbol;
  }

}
