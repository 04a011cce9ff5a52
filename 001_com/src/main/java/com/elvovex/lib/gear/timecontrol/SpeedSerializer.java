/*
 * Writes a Speed as its ordinal through writeByte2 and reads it back by indexing
 * Speed.getValues(). The version argument is not consulted, and readBody and writeBody only cast
 * and forward.
 */
package com.elvovex.lib.gear.timecontrol;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpWriter;

final class SpeedSerializer extends AbstractSerializer {

  @Override
  protected int getTag() {
    return 1;
  }

  protected void write(OpWriter writer, Speed obj) {
    writer.writeByte2( (byte)obj.ordinal() );
  }

  protected Speed read(OpReader reader, int version) throws IoException {
    // A stored index outside 0 to 3 throws ArrayIndexOutOfBoundsException here.
    return Speed.getValues()[reader.readByte2()];
  }
  

  @Override
  protected Object readBody(OpReader reader, int version) throws IoException {
    return read(reader, version);
  }

  @Override
  protected void writeBody(OpWriter writer, Object object) {
    write(writer, (Speed)object);
  }

}
