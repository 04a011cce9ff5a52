/*
 * Wraps one byte in an immutable value, with a shared instance for each of the 256 bit patterns
 * built in the static block, so the factories never allocate. Ordering, equality and hashing use
 * the stored signed byte, while the factories take the unsigned index.
 */
package com.elvovex.lib.ids;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.common.text.NumberText;

/**
 * ByteValue represents a simple byte, cached for all 256 values.
 */
public final class ByteValue implements Comparable {

  /** Our serializer. */
  public static final AbstractCodec serializer = new ByteValueSerializer();
  
  /** Our known cache. */
  private static final ByteValue[] cache;
  static {
    cache = new ByteValue[256];
    // Slot i holds (byte)i, so slots 128 to 255 hold negative bytes; for example, slot 200 holds
    // -56.
    for (int i=0; i < cache.length; i++) cache[i] = new ByteValue((byte)i);
  }

  /** Zero. */
  public static final ByteValue ZERO = ByteValue.of(0);
  
  public static ByteValue of(byte value) {
    // Masking turns the signed byte into its cache index, so -56 becomes 200.
    int val = value & 0xFF;
    return of(val);
  }

  /**
   * The argument must be 0 to 255, because any other index falls outside the cache array and
   * throws.
   */
  public static ByteValue of(int value) {
    // we can deliver a cached version of lower.
    return cache[value];
  }
  
  

  final byte value;
  
  private ByteValue(byte value) {
    this.value = value;
  }
  
  public byte getValue() {
    return value;
  }
  
  public String format() {
    return NumberText.format(value);
  }

  public boolean isGreaterThan(ByteValue other) {
    return this.value > other.value;
  }
  
  public final int compareTo(Object o) {
    if (o == null) {
      return -1;
    } else if (o instanceof ByteValue) {
      ByteValue other = (ByteValue)o;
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
    
    if (o instanceof ByteValue) {
      ByteValue other = (ByteValue)o;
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
