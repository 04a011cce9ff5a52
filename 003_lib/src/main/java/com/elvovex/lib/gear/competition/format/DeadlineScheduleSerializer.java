/*
 * Converts a DeadlineSchedule to and from the serializer format; the only field stored is the
 * latest joining turn, and data from before version 2 is read as having no deadline.
 */
package com.elvovex.lib.gear.competition.format;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class DeadlineScheduleSerializer extends AbstractSerializer {

  @Override
  protected int getTag() {
    // readDeadlineSchedule compares the version against this same value, 2.
    return 2;
  }

  protected void writeDeadlineSchedule(OpWriter op, DeadlineSchedule mode) {
    op.writeAltValue(2);
    op.writeLong(mode.latestJoinTurn);
    op.writeAltValue(1);
  }

  /**
   * The result comes from the serializer constructor, so create and validate are not run on read
   * data.
   */
  protected DeadlineSchedule readDeadlineSchedule(OpReader op, int version) throws IoException {
    DeadlineSchedule mode = new DeadlineSchedule();
    
    // older versions had no join deadline
    if (version >= 2) {
      mode.latestJoinTurn = op.readLong();
    } else {
      // Long.MAX_VALUE is the value DeadlineSchedule.hasNoDeadline reports as no deadline.
      mode.latestJoinTurn = Long.MAX_VALUE;
    }

    return mode;
  }

  @Override
  protected Object readBody(OpReader op, int version) throws IoException {
    return readDeadlineSchedule(op, version);
  }

  @Override
  protected void writeBody(OpWriter op, Object object) {
    writeDeadlineSchedule(op, (DeadlineSchedule)object);
  }
}
