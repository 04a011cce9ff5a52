package com.elvovex.lib.gear.timecontrol;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.io.stream.ByteReader;
import com.elvovex.lib.base.io.stream.ByteWriter;

final class SpeedSerializer extends AbstractCodec<Speed> {

  @Override
  protected int getBits() {
    return 1;
  }

  @Override
  protected void write(ByteWriter writer, Speed obj) {
    // Stores the ordinal in a single byte, which depends on constant order in Speed.
    writer.writeByte( (byte)obj.ordinal() );
  }

  @Override
  protected Speed read(ByteReader reader, int version) {
    // A byte outside the constant range throws ArrayIndexOutOfBoundsException.
    return Speed.getValues()[reader.readByte()];
  }
  
}
