/*
 * Stores a Tier as one int and reads it back through Tier.of, so 0 to 10 come back as the shared
 * cached instances and other values as new ones.
 */
package com.elvovex.lib.ids;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpWriter;

final class TierSerializer extends AbstractSerializer {

  @Override
  protected int getTag() {
    return 1;
  }

  protected void write(OpWriter writer, Tier object) {
    writer.writeInt(object.value);
  }

  protected Tier read(OpReader reader, int version) throws IoException {
    int value = reader.readInt();
    return Tier.of(value);
  }

  @Override
  protected Object readBody(OpReader reader, int version) throws IoException {
    return read(reader, version);
  }

  @Override
  protected void writeBody(OpWriter writer, Object object) {
    // A non-Tier object makes the cast throw ClassCastException.
    write(writer, (Tier)object);
  }

}
