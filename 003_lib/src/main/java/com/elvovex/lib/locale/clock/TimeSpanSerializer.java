/*
 * Writes a CalendarTime as one long taken from getTime and reads it back into a new CalendarTime;
 * the base serializer calls writeBody and readBody, which cast the object and hand it to the typed
 * helpers.
 */
package com.elvovex.lib.locale.clock;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Loader / store of time spans.
 */
class TimeSpanSerializer extends AbstractSerializer {

  @Override
  protected int getTag() {
    return 1;
  }
  
  protected void writeTimeSpan(OpWriter writer, CalendarTime timeSpan) {
    writer.writeLong(timeSpan.getTime());
  }
  
  /**
   * The version argument is unused, so every version reads the same single long.
   */
  protected CalendarTime readTimeSpan(OpReader reader, int version) throws IoException {
    return new CalendarTime(reader.readLong());    
  }
  
  /**
   * A null input yields null; otherwise a new instance is built from the time field.
   */
  public CalendarTime copy(CalendarTime timeSpan) {
    if (timeSpan != null) {
      return new CalendarTime(timeSpan.time);
    } else {
      return null;
    }
  }
  
  @Override
  public Object copy(Object o) {
    return copy((CalendarTime)o);
  }
  
  @Override
  protected Object readBody(OpReader reader, int version) throws IoException {
    return readTimeSpan(reader, version);
  }
  
  @Override
  protected void writeBody(OpWriter writer, Object o) {
    writeTimeSpan(writer, (CalendarTime)o);
  }
}
