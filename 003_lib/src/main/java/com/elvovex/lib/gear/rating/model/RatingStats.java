/*
 * Tallies how many votes each star level got for one item and derives totals and averages from
 * those counts. Both sums are computed lazily and cached. The constructor, setCount, increment and
 * decrement all call invalidate, which sets the caches to -1, the marker the getters test before
 * recomputing.
 */
package com.elvovex.lib.gear.rating.model;

import com.elvovex.lib.a.d.numeric.PlainFormatter;
import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;

public final class RatingStats implements Keyed {

  final Key item;

  /**
   * Indexed by StarRating ordinal; a freshly constructed instance starts with all counts at zero,
   * and RatingStatsCodec may assign it.
   */
  long[/* STAR */] counts;

  /**
   * Each holds -1 when stale, otherwise the last sum computed from counts.
   */
  private long weightedCache;
  private long totalCache;


  public RatingStats(Key item) {
    this.item = item; // no copy
    this.counts = new long[StarRating.getAll().length];
    invalidate();
  }


  @Override
  public Key getKey() {
    return this.item;
  }

  public Key getItem() {
    return this.item;
  }

  public long getCount(StarRating star) {
    return this.counts[star.ordinal()];
  }

  public void setCount(StarRating star, long count) {
    this.counts[star.ordinal()] = count;
    this.invalidate();
  }

  public void increment(StarRating star) {
    this.setCount(star, getCount(star) + 1);
    this.invalidate();
  }

  public void decrement(StarRating star) {
    this.setCount(star, getCount(star) - 1);
    this.invalidate();
  }

  private void invalidate() {
    this.weightedCache = -1;
    this.totalCache = -1;
  }

  public long getWeightedTotal() {
    if (this.weightedCache < 0) {
      this.weightedCache = 0;
      for (int i = 0; i < StarRating.getAll().length; i++) {
        // Example: 2 three-star and 1 five-star votes give 2*3 + 1*5 = 11.
        this.weightedCache += this.counts[StarRating.getAll()[i].ordinal()] * StarRating.getAll()[i].getValue();
      }
    }
    return this.weightedCache;
  }

  public long getTotal() {
    if (this.totalCache < 0) {
      this.totalCache = 0;
      for (int i = 0; i < StarRating.getAll().length; i++) {
        this.totalCache += this.counts[StarRating.getAll()[i].ordinal()];
      }
    }
    return this.totalCache;
  }

  /**
   * Returns the score average in a range from zero to five.
   */
  public float getAverage() {
    long weighted = getWeightedTotal();
    long total = getTotal();
    if (total != 0) {
      // With that example the total is 3, so the average is 11/3, about 3.67; the float cast keeps
      // the fraction that long division would drop.
      return (float)weighted/total;
    } else {
      return 0;
    }
  }

  /**
   * Reports 0 unless at least 7 votes exist, so 6 five-star votes give 0 while 7 give 5.0.
   */
  public float getAverageIfEnough() {
    // in case there is not enough votes, we return zero
    if (getTotal() >= 7) {
      return getAverage();
    } else {
      return 0;
    }
  }

  public String formatPercent() {
    // An average of 3.67 becomes (int)366.67 = 366, which is formatted as a ratio over 100.
    return PlainFormatter.PLAIN.formatRatio((int)(100*getAverage()), 100);
  }

  @Override
  public String toString() {
    return formatPercent();
  }

}
