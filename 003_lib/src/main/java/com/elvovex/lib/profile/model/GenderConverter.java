/*
 * Writes a Gender as its ordinal in one byte and reads it back through Gender.getAll(), which ties
 * the stored form to the order M, F, O.
 */
package com.elvovex.lib.profile.model;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class GenderConverter extends AbstractSerializer {

  @Override
  protected int getTag() {
    return 1;
  }
  
  protected void writeGender(OpWriter out, Gender type) {
    out.writeByte2((byte)type.ordinal());
  }
  
  /**
   * A byte of 0 gives M, 1 gives F and 2 gives O; anything else throws
   * ArrayIndexOutOfBoundsException.
   */
  protected Gender readGender(OpReader in, int version) throws IoException {
    return Gender.getAll()[in.readByte2()];
  }

  @Override
  protected Object readBody(OpReader in, int version) throws IoException {
    return readGender(in, version);
  }

  @Override
  protected void writeBody(OpWriter out, Object type) {
    writeGender(out, (Gender)type);
  }
  
}
