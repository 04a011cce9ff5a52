/*
 * Writes a Nuid as one int taken from its value field and reads it back through Nuid.of. The
 * untyped readBody and writeBody hooks forward to the typed pair.
 */
package com.elvovex.lib.ids;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.Nuid;

final class Id24Serializer extends AbstractSerializer {

  @Override
  protected int getTag() {
    return 1;
  }

  protected void write(OpWriter writer, Nuid object) {
    writer.writeInt(object.value);
  }

  protected Nuid read(OpReader reader, int version) throws IoException {
    return Nuid.of(reader.readInt());
  }

  @Override
  protected Object readBody(OpReader reader, int version) throws IoException {
    return read(reader, version);
  }

  @Override
  protected void writeBody(OpWriter writer, Object object) {
    // The cast throws ClassCastException for any object that is not a Nuid.
    write(writer, (Nuid)object);
  }

}
