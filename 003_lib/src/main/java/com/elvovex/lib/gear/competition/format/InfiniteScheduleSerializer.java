/*
 * Writes nothing for an InfiniteSchedule, since the 'I' prefix from ScheduleSerializer alone
 * identifies it; reading returns a fresh instance built by the serializer constructor without
 * validation.
 */
package com.elvovex.lib.gear.competition.format;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class InfiniteScheduleSerializer extends AbstractSerializer {

  @Override
  protected int getTag() {
    return 1;
  }

  protected void writeInfiniteSchedule(OpWriter op, InfiniteSchedule mode) {
  }

  protected InfiniteSchedule readInfiniteSchedule(OpReader op, int version) {
    return new InfiniteSchedule();
  }

  @Override
  protected Object readBody(OpReader op, int version) {
    return readInfiniteSchedule(op, version);
  }

  @Override
  protected void writeBody(OpWriter op, Object object) {
    writeInfiniteSchedule(op, (InfiniteSchedule)object);
  }
}
