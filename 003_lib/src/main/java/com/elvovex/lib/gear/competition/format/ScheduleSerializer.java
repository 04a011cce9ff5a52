/*
 * Writes a Schedule as an uppercase type character, 'M' for DeadlineSchedule or 'I' for
 * InfiniteSchedule, then hands the body to that class's serializer; reading takes the character
 * first and dispatches the same way.
 */
package com.elvovex.lib.gear.competition.format;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class ScheduleSerializer extends AbstractSerializer {

  @Override
  protected int getTag() {
    return 1;
  }

  protected void writeSchedule(OpWriter op, Schedule mode) throws IoException {
    // The character must precede the nested body because readSchedule consumes it before
    // delegating.
    if (mode instanceof DeadlineSchedule) {
      op.writeChar('M');
      DeadlineSchedule.serializer26.write(op, (DeadlineSchedule)mode);
    } else if (mode instanceof InfiniteSchedule) {
      op.writeChar('I');
      InfiniteSchedule.serializer25.write(op, (InfiniteSchedule)mode);
    } else {
      // Schedule subclasses other than these two cannot be written, and readSchedule likewise
      // throws on any character but 'M' or 'I'.
      throw new RuntimeBootException("Class not serializable: " + mode);
    }
  }

  protected Schedule readSchedule(OpReader op, int version) throws IoException {
    // read type
    char type = op.readChar();

    // switch type and read object in the correct order
    switch (type) {
      case 'M':
        return (Schedule)DeadlineSchedule.serializer26.read(op);
      case 'I':
        return (Schedule)InfiniteSchedule.serializer25.read(op);
      default:
        throw new RuntimeBootException("Class not implemented: " + type);
    }
  }

  @Override
  protected Object readBody(OpReader op, int version) throws IoException {
    return readSchedule(op, version);
  }

  @Override
  protected void writeBody(OpWriter op, Object object) throws IoException {
    writeSchedule(op, (Schedule)object);
  }
}
