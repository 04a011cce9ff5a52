package com.elvovex.lib.gear.timecontrol;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.io.stream.ByteReader;
import com.elvovex.lib.base.io.stream.ByteWriter;
import com.elvovex.lib.base.locale.time.Clock;
import com.elvovex.lib.boot.error.IoException;

final class TurnStateSerializer extends AbstractCodec<TurnState> {

  @Override
  protected int getBits() {
    return 1;
  }

  @Override
  protected void write(ByteWriter writer, TurnState obj) throws IoException {
    // Status and clock are written as nullable. The read side uses readValue, so it must accept
    // the same nullable form.
    TurnStatus.serializer.writeNullable(writer, obj.status);
    Clock.serializer.writeNullable(writer, obj.clock);
    writer.writeLong(obj.turn);
  }

  @Override
  protected TurnState read(ByteReader reader, int version) {
  	final TurnStatus status = (TurnStatus) TurnStatus.serializer.readValue(reader);
  	final Clock clock = (Clock) Clock.serializer.readValue(reader);
    final long turn = reader.readLong();
    // The constructor copies the clock it has just read.
    return new TurnState(status, clock, turn);
  }
  
}
