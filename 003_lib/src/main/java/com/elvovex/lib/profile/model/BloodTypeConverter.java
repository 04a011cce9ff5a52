/*
 * Serializes a BloodType as a single byte holding its ordinal and reads it back by indexing
 * BloodType.getAll(), so the enum's declaration order is the stored format.
 */
package com.elvovex.lib.profile.model;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class BloodTypeConverter extends AbstractSerializer {

  @Override
  protected int getTag() {
    return 1;
  }
  
  protected void writeBloodType(OpWriter out, BloodType type) {
    out.writeByte2((byte)type.ordinal());
  }
  
  /**
   * A stored byte outside 0 to 3 fails here with ArrayIndexOutOfBoundsException.
   */
  protected BloodType readBloodType(OpReader in, int version) throws IoException {
    return BloodType.getAll()[in.readByte2()];
  }

  @Override
  protected Object readBody(OpReader in, int version) throws IoException {
    return readBloodType(in, version);
  }

  @Override
  protected void writeBody(OpWriter out, Object type) {
    writeBloodType(out, (BloodType)type);
  }
  
}
