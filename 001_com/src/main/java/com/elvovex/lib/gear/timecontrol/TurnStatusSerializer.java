package com.elvovex.lib.gear.timecontrol;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.io.stream.ByteReader;
import com.elvovex.lib.base.io.stream.ByteWriter;

final class TurnStatusSerializer extends AbstractCodec<TurnStatus> {

  @Override
  protected int getBits() {
    return 1;
  }

  @Override
  protected void write(ByteWriter writer, TurnStatus obj) {
    // Stores the ordinal in a single byte, which depends on constant order in TurnStatus.
    writer.writeByte( (byte)obj.ordinal() );
  }

  @Override
  protected TurnStatus read(ByteReader reader, int version) {
    // A byte outside the range 0 to 2 throws ArrayIndexOutOfBoundsException.
    return TurnStatus.getValues()[reader.readByte()];
  }
  
}
