/*
 * Holds a 24-bit unsigned id in an int, with shared ZERO and MAX instances at the two ends of the
 * range. of() folds any int into the range and keeps clear of both ends. valueOf() takes the value
 * as given and lets the constructor reject anything wider than 24 bits.
 */
package com.elvovex.lib.ids;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.common.text.NumberText;
import com.elvovex.lib.boot.core.lang.error.OutOfRangeException;

public final class Id24 implements Comparable {

  /** Our serializer. */
  public static final AbstractCodec serializer = new Id24Serializer();
  
  /** Zero. */
  public static final Id24 ZERO = new Id24(0);

  /** Max value. */
  public static final Id24 MAX = new Id24(16777215);
  
  public static Id24 of(int value) {
    // Keeps the low 24 bits and then nudges the ends inward, so 0 and 16777216 both yield 1 and -1
    // yields 16777214; of() never returns ZERO or MAX.
    value = value & 0xFFFFFF;
    
    if (value == ZERO.value) {
      // skip zero.
      value++;
    } else if (value == MAX.value) {
      // skip max.
      value--;
    }
    
    return valueOf(value);
  }
  
  public static Id24 valueOf(int value) {
    if (value == ZERO.value) {
      // special cheap case.
      return ZERO;
    } else if (value == MAX.value) {
      // special cheap case.
      return MAX;
    } else {
      // create a new, non-cached version.
      return new Id24(value);
    }
  }

  

  final int value;
  
  /**
   * Creates a new Id24 with a 24-bit value.
   */
  private Id24(int value) {
    // count is in between 0 and max.
    if ((value & 0xFF000000) != 0) {
      throw new OutOfRangeException("NUID is larger than 24 bits.");
    }
    this.value = value;
  }
  
  public int getValue() {
    return value;
  }
  
  public String format() {
    // Drops the first two characters of the NumberText output.
    return NumberText.format(value).substring(2);
  }
  
  public boolean isGreaterThan(Id24 other) {
    return this.value > other.value;
  }
  
  public final int compareTo(Object o) {
    if (o == null) {
      return -1;
    } else if (o instanceof Id24) {
      Id24 other = (Id24)o;
      if (isGreaterThan(other)) {
        return 1;
      } else if (other.isGreaterThan(this)) {
        return -1;
      } else {
        // we are truly equal.
        return 0;
      }
    } else {
      return -1;
    }
  }
    
  @Override
  public int hashCode() {
    return value;
  }
  
  @Override
  public boolean equals(Object o) {
    if (o == null) {
      return false;
    }
    
    if (o instanceof Id24) {
      Id24 other = (Id24)o;
      return this.value == other.value;
    } else {
      return false;
    }
  }
  
  @Override
  public String toString() {
    return format();
  }

}
