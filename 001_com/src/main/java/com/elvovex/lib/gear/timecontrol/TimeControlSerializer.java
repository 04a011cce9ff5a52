package com.elvovex.lib.gear.timecontrol;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.io.stream.ByteReader;
import com.elvovex.lib.base.io.stream.ByteWriter;

final class TimeControlSerializer extends AbstractCodec<TimeControl> {

  @Override
  protected int getBits() {
    return 1;
  }

  @Override
  protected void write(ByteWriter writer, TimeControl obj) {
    // The turn count is written raw, with Long.MAX_VALUE kept as the unlimited marker.
    writer.writeLong(obj.turns);
  }

  @Override
  protected TimeControl read(ByteReader reader, int version) {
    long turns = reader.readLong();
    // Uses the constructor, not ofTurns, so a stored value is read back without the > 0 check.
    return new TimeControl(turns);
  }
  
}
