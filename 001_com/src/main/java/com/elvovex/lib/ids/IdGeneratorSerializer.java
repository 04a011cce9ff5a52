/*
 * Saves an IdGenerator as its bare counter int and restores it into a fresh instance, with
 * readBody and writeBody forwarding to the typed methods.
 */
package com.elvovex.lib.ids;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpWriter;

final class IdGeneratorSerializer extends AbstractSerializer {

  @Override
  protected int getTag() {
    return 1;
  }

  protected void write(OpWriter writer, IdGenerator object) {
    writer.writeInt(object.counter);
  }

  protected IdGenerator read(OpReader reader, int version) throws IoException {
    IdGenerator result = new IdGenerator();
    // Setting the field directly skips create(), which would start at 1, so the restored generator
    // resumes at the saved counter, taken as read without checks.
    result.counter = reader.readInt();
    return result;
  }

  @Override
  protected Object readBody(OpReader reader, int version) throws IoException {
    return read(reader, version);
  }

  @Override
  protected void writeBody(OpWriter writer, Object object) {
    write(writer, (IdGenerator)object);
  }

}
