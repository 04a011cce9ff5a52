/*
 * Holds one user's rating of one item: a RatingKey, plus a StarRating that stays null until
 * setRating or RatingEntryCodec assigns it.
 */
package com.elvovex.lib.gear.rating.model;

import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;

public final class RatingEntry implements Keyed {

  final RatingKey key;

  StarRating rating;

  public RatingEntry(RatingKey key) {
    this.key = key;
  }


  public RatingKey getRatingKey() {
    return key;
  }

  public Key getItem() {
    // Unpacks the item, which RatingKey stores as the first half of its ComparablePair.
    return (Key)((ComparablePair)key.getValue()).getFirst();
  }

  public StarRating getRating() {
    return rating;
  }

  public void setRating(StarRating rating) {
    this.rating = rating;
  }

  @Override
  public Key getKey() {
    return getRatingKey();
  }

}
