/*
 * Stores a Fluency as a byte holding its ordinal and restores it by indexing Fluency.getAll();
 * reordering or inserting constants changes what earlier stored bytes decode to.
 */
package com.elvovex.lib.profile.model;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class FluencyConverter extends AbstractSerializer {

  @Override
  protected int getTag() {
    return 1;
  }
  
  protected void writeFluency(OpWriter out, Fluency type) {
    out.writeByte2((byte)type.ordinal());
  }
  
  /**
   * Only bytes 0 to 3 map to a constant, for example 2 gives FLUENT; other values throw
   * ArrayIndexOutOfBoundsException.
   */
  protected Fluency readFluency(OpReader in, int version) throws IoException {
    return Fluency.getAll()[in.readByte2()];
  }

  @Override
  protected Object readBody(OpReader in, int version) throws IoException {
    return readFluency(in, version);
  }

  @Override
  protected void writeBody(OpWriter out, Object type) {
    writeFluency(out, (Fluency)type);
  }
  
}
