/*
 * Serializes a RatingEntry as its key followed by its star rating. The key is written by a
 * RatingKeyCodec built around the caller's item serializer, and the rating goes through
 * StarRating.CODEC. readBody and writeBody adapt the untyped AbstractSerializer hooks to the typed
 * readEntry and writeEntry.
 */
package com.elvovex.lib.gear.rating.model;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.loader.Serializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

public final class RatingEntryCodec extends AbstractSerializer {

  private final RatingKeyCodec keyCodec;

  public RatingEntryCodec(Serializer itemSerializer) {
    this.keyCodec = new RatingKeyCodec(itemSerializer);
  }

  @Override
  protected int getTag() {
    return 1;
  }

  protected void writeEntry(OpWriter writer, RatingEntry entry) throws IoException {
    this.keyCodec.write(writer, entry.key);
    StarRating.CODEC.write(writer, entry.rating);
  }

  protected RatingEntry readEntry(OpReader reader, int version) throws IoException {
    RatingEntry entry = new RatingEntry((RatingKey)this.keyCodec.read(reader));
    // The rating is read after the key, the same order writeEntry writes them; version is not
    // consulted.
    entry.rating = (StarRating)StarRating.CODEC.read(reader);
    
    return entry;
  }

  @Override
  protected Object readBody(OpReader reader, int version) throws IoException {
    return readEntry(reader, version);
  }

  @Override
  protected void writeBody(OpWriter writer, Object value) throws IoException {
    writeEntry(writer, (RatingEntry)value);
  }

}
