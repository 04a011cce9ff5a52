/*
 * Stores a Weekday as one byte holding its ordinal and restores it by indexing the cached values
 * array, so stored data depends on declaration order: MON is 0, SUN is 6.
 */
package com.elvovex.lib.locale.clock;

import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;

class WeekdaySerializer extends AbstractSerializer {
    
  @Override
  protected int getTag() {
    return 1;
  }
  
  protected void writeWeekday(OpWriter writer, Weekday weekday) {
    writer.writeByte2((byte)weekday.ordinal());
  }

  protected Weekday readWeekday(OpReader reader, int version) throws IoException {
    // A value outside 0..6 makes the array index throw.
    return Weekday.getValues()[reader.readByte2()];
  }
  
  @Override
  protected Object readBody(OpReader reader, int version) throws IoException {
    return readWeekday(reader, version);
  }
  
  @Override
  protected void writeBody(OpWriter writer, Object o) {
    writeWeekday(writer, (Weekday)o);
  }
}
