package com.elvovex.lib.a.d.numeric;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.math.MathUtil;

/**
 * Fraction of two long integers.
 */
public final class Fraction {
  
  /**
   * Writes numerator then denominator as two longs, with no reduction.
   */
  public static final AbstractSerializer SERIALIZER = new FractionSerializer();
  
  // *** Static Methods ***

  public static final Fraction ZERO = Fraction.ofWhole(0);

  /**
   * ONE and UNIT are separate instances with equal value, so compare them with equals, not ==.
   */
  public static final Fraction ONE = Fraction.ofWhole(1);

  public static final Fraction UNIT = Fraction.ofWhole(1);
  
  /**
   * Creates a fraction expressing the percentage specified.
   */
  public static Fraction ofPercent(long percent) {
    // Not reduced: ofPercent(50) stores 50/100, not 1/2.
    return of(percent, 100);
  }
  
  /**
   * Creates a shallow copy of the specified fraction object.
   */
  public static Fraction copyOf(Fraction f) {
    return (f == null) ? null : of(f.numerator, f.denominator);
  }
  
  /**
   * Creates a fraction representing the whole number specified.
   */
  public static Fraction ofWhole(long whole) {
    return of(whole, 1);
  }
  
  /**
   * Creates a fraction object with the ratio of the numerator to the denominator.
   */
  public static Fraction of(long numerator, long denominator) {
    // No check on the denominator, so zero is accepted here and fails only when used as a divisor.
    Fraction f = new Fraction();
    f.setNumerator(numerator);
    f.setDenominator(denominator);
    return f;
  }
  
  
  // *** Constructor ***
  
  /**
   * prevent instantiation
   */
  Fraction() {
  }

  
  // *** Class Methods ***
  
  public String format() {
    // Prints the stored terms as they are, e.g. 2/4 stays "2/4".
    return numerator + "/" + denominator;
  }
  
  /**
   * Scales the ratio by the specified non-negative integer input.
   */
  public int scaleToInt(int v) {
    // The long result is narrowed, so values beyond the int range wrap silently.
    return (int) scaleDown(v);
  }

  /**
   * Scales the ratio by the specified non-negative integer input.
   */
  public long scaleDown(long v) {
    // Multiplies before dividing to keep precision: 2/3 of 10 is 20/3 = 6. The product can
    // overflow for large inputs.
    return (numerator*v)/denominator;
  }

  /**
   * Up-scales the ratio by the specified non-negative integer input.
   * Note this is the inverse mathematical operation than scaling
   * down.
   */
  public long scaleUp(long v) {
    // Divides by the numerator, so a zero numerator throws ArithmeticException. For 2/3 and 10,
    // 30/2 = 15.
    return (denominator*v)/numerator;
  }

  /**
   * @return the numerator
   */
  public long getNumerator() {
    return numerator;
  }

  /**
   * @param n the numerator to set
   */
  public void setNumerator(long n) {
    this.numerator = n;
  }
  
  /**
   * @param d the denominator to set
   */
  public void setDenominator(long d) {
    denominator = d;
  }
  
  /**
   * Adds the specified fraction value to this fraction instance.
   * This usually will change the instance's fraction (ratio).
   */
   public void add(Fraction f) {
    // Cross-multiplies without reducing: 1/2 + 1/3 gives 5/6, but 1/2 + 1/2 gives 4/4. Call reduce
    // to keep the terms small.
    numerator = (numerator * f.denominator) + (denominator * f.numerator);
    denominator = denominator * f.denominator;
  }
  
  public void reduce() {
    // With 0/0 the gcd is 0 and the divisions below throw.
    long div = MathUtil.gcd(numerator, denominator);
    numerator = numerator/div; 
    denominator = denominator/div;
  }
  
  /**
   * Checks if this fraction ratio value is greater than the integer specified.
   */
  public boolean isGreaterThan(long i) {
    // For a negative denominator both terms are negated so the comparison direction stays correct,
    // e.g. 3/-2 > -2 tests -3 > -2*2.
    if (denominator >= 0) {
      return (numerator > i*denominator);
    } else {
      return (-numerator > i*(-denominator));
    }
  }

  /**
   * Checks if this fraction ratio value is less than the integer specified.
   */
  public boolean isLessThan(long i) {
    // Same sign handling as isGreaterThan. i*denominator can overflow for large values.
    if (denominator >= 0) {
      return (numerator < i*denominator);
    } else {
      return (-numerator < i*(-denominator));
    }
  }

  
  // *** Object Methods ***

  /**
   * @see java.lang.Object#hashCode()
   */
  @Override
  public int hashCode() {
    // Uses the raw terms, which is consistent with equals: 1/2 and 2/4 hash differently.
    return (int) (numerator ^ denominator);
  }

  /**
   * @see java.lang.Object#equals(java.lang.Object)
   */
  @Override
  public boolean equals(Object o) {
    if (o == null) return false;
    
    if (o instanceof Fraction) {
      Fraction f = (Fraction) o;
      // Compares raw terms, so 1/2 does not equal 2/4 unless both are reduced first.
      if (numerator == f.numerator  &&  denominator == f.denominator) {
        return true;
      } else {
        return false;
      }
    } else {
      return false;
    }
  }

  /**
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() {
    return format();
  }


  // *** Object Fields ***

  long numerator;

  long denominator;


}
