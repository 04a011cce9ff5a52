/*
 * Boxes an arbitrary int, using shared instances for 0 to 255 and fresh ones elsewhere, and
 * orders, hashes and compares by the plain int value.
 */
package com.elvovex.lib.ids;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.common.text.NumberText;

/**
 * Octet represents an int value. Values from 0 to 255 are cached.
 */
public final class Octet implements Comparable {

  /** Our serializer. */
  @Deprecated
  public static final AbstractCodec serializer = new OctetSerializer();
  
  /** Our known cache. */
  private static final Octet[] cache;
  static {
    cache = new Octet[256];
    for (int i=0; i < cache.length; i++) cache[i] = new Octet(i);
  }
  
  public static Octet of(int value) {
    // Only this range hits the cache, so calling Octet.of(300) twice gives two distinct but equal
    // objects; compare them with equals, not ==.
    if (value >= 0 && value < cache.length) {
      // we can deliver a cached version of lower.
      return cache[value];
    } else {
      // create a new, non-cahced version.
      return new Octet(value);
    }
  }
  
  
  public final int value;
  
  private Octet(int value) {
    this.value = value;
  }
  
  public int getValue() {
    return value;
  }
  
  public boolean isZero() {
    return value == 0;
  }

  public String format() {
    return NumberText.format(value);
  }
  
  public boolean isGreaterThan(Octet other) {
    // This is a signed int comparison, so negative values sort below zero.
    return this.value > other.value;
  }
  
  public final int compareTo(Object o) {
    if (o == null) {
      // A null or non-Octet argument returns -1, which sorts this instance first.
      return -1;
    } else if (o instanceof Octet) {
      Octet other = (Octet)o;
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
    // The identity check lets cached instances return at once, before the type test.
    if (o == this) {
      return true;
    }
    
    if (o == null) {
      return false;
    }
    
    if (o instanceof Octet) {
      Octet other = (Octet)o;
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
