/*
 * Stores RatingStats as its item key, through the serializer given at construction, followed by
 * one long count per StarRating in ordinal order. Reading rebuilds the stats from that item and
 * reads the same number of longs back. The stored layout therefore relies on StarRating's constant
 * count and order being the same when data is written and when it is read.
 */
package com.elvovex.lib.gear.rating.model;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.loader.Serializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.boot.exception.IoException;

public final class RatingStatsCodec extends AbstractSerializer {

  private final Serializer itemSerializer;

  public RatingStatsCodec(Serializer itemSerializer) {
    this.itemSerializer = itemSerializer;
  }

  @Override
  protected int getTag() {
    return 1;
  }

  protected void writeStats(OpWriter writer, RatingStats stats) throws IoException {
    this.itemSerializer.write(writer, stats.item);

    for (int i = 0; i < StarRating.getAll().length; i++) {
      // The array index equals the ordinal, because RatingStats sizes and indexes counts by
      // ordinal.
      writer.writeLong(stats.counts[i]);
    }
  }

  protected RatingStats readStats(OpReader reader, int version) throws IoException {
    RatingStats stats = new RatingStats((Key)this.itemSerializer.read(reader));
    // A fresh array replaces the constructor's before the stored counts are read into it.
    stats.counts = new long[StarRating.getAll().length];

    for (int i = 0; i < StarRating.getAll().length; i++) {
      // Assigning counts directly skips invalidate, but the caches still hold -1 from the
      // constructor, so the sums are computed on first use.
      stats.counts[i] = reader.readLong();
    }
    
    return stats;
  }

  @Override
  protected Object readBody(OpReader reader, int version) throws IoException {
    return readStats(reader, version);
  }

  @Override
  protected void writeBody(OpWriter writer, Object value) throws IoException {
    writeStats(writer, (RatingStats)value);
  }

}
