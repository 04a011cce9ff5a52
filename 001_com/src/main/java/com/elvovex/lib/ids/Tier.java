package com.elvovex.lib.ids;

import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Tier represents an int level. Values from zero to ten are cached.
 */
public final class Tier implements Comparable {

  /** Our serializer. */
  public static final AbstractSerializer serializer = new TierSerializer();

  /** Our known cache. */
  private static final Tier[] cache;
  static {
    cache = new Tier[11];
    for (int i=0; i < cache.length; i++) cache[i] = new Tier(i);
  }  
  
  /** Zero. */
  public static final Tier ZERO = Tier.of(0);
  
  /**
   * Returns the shared cached instance for 0 to 10, so those compare equal by reference; any other
   * value, negative included, gets a fresh instance.
   */
  public static Tier of(int value) {
    if (value >= 0 && value < cache.length) {
      // we can deliver a cached version of lower.
      return cache[value];
    } else {
      // create a new, non-cahced version.
      return new Tier(value);
    }
  }

  

  /**
   * Read directly by TierSerializer, which is in the same package.
   */
  final int value;
  
  /**
   * Creates a new Tier.
   */
  private Tier(int value) {
    this.value = value;
  }
  
  public int getValue() {
    return value;
  }

  /**
   * Orders by value. Null and non-Tier objects always sort as greater, so this returns -1 for
   * them.
   */
  public final int compareTo(Object o) {
    if (o == null) {
      return -1;
    } else if (o instanceof Tier) {
      Tier other = (Tier)o;
      if (this.value < other.value) {
        return -1;
      } else if (this.value > other.value) {
        return 1;
      } else {
        // we are truly equal.
        return 0;
      }
    } else {
      return -1;
    }
  }
    
  /**
   * The hash is the value itself, which stays consistent with equals comparing only the value.
   */
  @Override
  public int hashCode() {
    return value;
  }
  
  @Override
  public boolean equals(Object o) {
    if (o == null) {
      return false;
    }
    
    if (o instanceof Tier) {
      Tier other = (Tier)o;
      return this.value == other.value;
    } else {
      return false;
    }
  }
  
  @Override
  public String toString() {
    return String.valueOf(value);
  }

}
