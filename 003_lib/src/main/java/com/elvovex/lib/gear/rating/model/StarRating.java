/*
 * Defines five star levels, each carrying its numeric value 1 to 5, together with their shared
 * codec and a cached array of all constants.
 */
package com.elvovex.lib.gear.rating.model;

import com.elvovex.lib.loader.AbstractSerializer;

/**
 * The star rating value from one to five.
 */
public enum StarRating {
  STAR_1(1), STAR_2(2), STAR_3(3), STAR_4(4), STAR_5(5);

  public static final AbstractSerializer CODEC = new StarRatingCodec();

  /**
   * Cached once so getAll avoids the fresh array values() returns on each call.
   */
  private static final StarRating[] cachedValues = values();

  public static StarRating[] getAll() {
    return cachedValues; // careful; not cloned
  }


  final int value;

  StarRating(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  public static StarRating fromValue(int value) {
    for (int i = 0; i < StarRating.getAll().length; i++) {
      if (StarRating.getAll()[i].getValue() == value) {
        return StarRating.getAll()[i];
      }
    }
    // Any value outside 1 to 5, such as 0 or 6, yields null.
    return null;
  }

}
