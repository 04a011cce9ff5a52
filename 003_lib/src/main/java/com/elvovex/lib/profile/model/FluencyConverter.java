package com.elvovex.lib.profile.model;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class FluencyConverter extends AbstractSerializer {

  @Override
  protected int getVersion() {
    return 1;
  }
  
  protected void writeFluency(OpWriter out, Fluency type) {
    out.writeByte((byte)type.ordinal());
  }
  
  protected Fluency readFluency(OpReader in, int version) throws IoException {
    return Fluency.getAll()[in.readByte()];
  }

  @Override
  protected Object readData(OpReader in, int version) throws IoException {
    return readFluency(in, version);
  }

  @Override
  protected void writeData(OpWriter out, Object type) {
    writeFluency(out, (Fluency)type);
  }
  
}
