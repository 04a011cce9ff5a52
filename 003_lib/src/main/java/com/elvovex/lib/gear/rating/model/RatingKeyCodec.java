/*
 * Writes a RatingKey as its item, through the serializer given at construction, followed by its
 * user id through UserId.serializer. It reads both back in that same order to rebuild the key. The
 * item serializer must handle whatever Key type sits first in the pair, because both the pair and
 * the item are cast without checks.
 */
package com.elvovex.lib.gear.rating.model;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.loader.Serializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.gear.account.UserId;

public final class RatingKeyCodec extends AbstractSerializer {

  private final Serializer itemSerializer;

  public RatingKeyCodec(Serializer itemSerializer) {
    this.itemSerializer = itemSerializer;
  }

  @Override
  protected int getTag() {
    return 1;
  }

  protected void writeKey(OpWriter writer, RatingKey key) throws IoException {
    this.itemSerializer.write(writer, ((ComparablePair)key.getValue()).getFirst());
    UserId.serializer.write(writer, ((ComparablePair)key.getValue()).getSecond());
  }

  protected RatingKey readKey(OpReader reader, int version) throws IoException {
    // Java evaluates arguments left to right, so the item is read before the user id, matching
    // writeKey.
    return new RatingKey((Key)this.itemSerializer.read(reader), (UserId)UserId.serializer.read(reader));
  }

  @Override
  protected Object readBody(OpReader reader, int version) throws IoException {
    return readKey(reader, version);
  }

  @Override
  protected void writeBody(OpWriter writer, Object value) throws IoException {
    writeKey(writer, (RatingKey)value);
  }

}
