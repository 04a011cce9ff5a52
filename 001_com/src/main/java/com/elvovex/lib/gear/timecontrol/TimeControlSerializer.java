/*
 * Stores a turn limit as a single long, its turns field, and reads it back into a new TurnLimit.
 * The reader ignores version, so every version uses the same single-long layout, and readBody and
 * writeBody only cast and forward.
 */
package com.elvovex.lib.gear.timecontrol;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.gear.clock.model.TurnLimit;

final class TimeControlSerializer extends AbstractSerializer {

  @Override
  protected int getTag() {
    return 1;
  }

  protected void write(OpWriter writer, TurnLimit obj) {
    writer.writeLong(obj.turns);
  }

  protected TurnLimit read(OpReader reader, int version) throws IoException {
    long turns = reader.readLong();
    return new TurnLimit(turns);
  }
  

  @Override
  protected Object readBody(OpReader reader, int version) throws IoException {
    return read(reader, version);
  }

  @Override
  protected void writeBody(OpWriter writer, Object object) {
    write(writer, (TurnLimit)object);
  }

}
