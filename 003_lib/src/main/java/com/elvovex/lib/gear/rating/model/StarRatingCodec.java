/*
 * Encodes a StarRating as its int value rather than its ordinal, and decodes by looking that int
 * up with StarRating.fromValue.
 */
package com.elvovex.lib.gear.rating.model;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

class StarRatingCodec extends AbstractSerializer {

  @Override
  protected int getTag() {
    return 1;
  }

  protected void writeStar(OpWriter writer, StarRating star) {
    writer.writeInt(star.value);
  }

  protected StarRating readStar(OpReader reader, int version) throws IoException {
    // An unknown int such as 0 decodes to null instead of throwing.
    return StarRating.fromValue(reader.readInt());
  }

  @Override
  protected Object readBody(OpReader reader, int version) throws IoException {
    return readStar(reader, version);
  }

  @Override
  protected void writeBody(OpWriter writer, Object value) {
    writeStar(writer, (StarRating)value);
  }

}
