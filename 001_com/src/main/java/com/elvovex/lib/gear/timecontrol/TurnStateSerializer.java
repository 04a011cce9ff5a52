/*
 * Persists a state as three fields in a fixed order: status through TurnStatus.serializer, clock
 * through CalendarTime.serializer, then turn as a long. read takes them back in that same order
 * and builds a new GameClock. The version argument is not consulted, and readBody and writeBody
 * only cast and forward.
 */
package com.elvovex.lib.gear.timecontrol;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.clock.model.GameClock;

final class TurnStateSerializer extends AbstractSerializer {

  @Override
  protected int getTag() {
    return 1;
  }

  protected void write(OpWriter writer, GameClock obj) throws IoException {
    // Changing this order without changing read to match misaligns every field decoded from
    // existing data.
    TurnStatus.serializer.write(writer, obj.status);
    CalendarTime.serializer.write(writer, obj.clock);
    writer.writeLong(obj.turn);
  }

  protected GameClock read(OpReader reader, int version) throws IoException {
  	final TurnStatus status = (TurnStatus) TurnStatus.serializer.read(reader);
  	final CalendarTime clock = (CalendarTime) CalendarTime.serializer.read(reader);
    final long turn = reader.readLong();
    return new GameClock(status, clock, turn);
  }
  

  @Override
  protected Object readBody(OpReader reader, int version) throws IoException {
    return read(reader, version);
  }

  @Override
  protected void writeBody(OpWriter writer, Object object) throws IoException {
    write(writer, (GameClock)object);
  }

}
