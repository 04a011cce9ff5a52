/*
 * Saves a UnionStatus as a byte holding its ordinal, not its string code, and restores it by
 * indexing UnionStatus.getAll(); the order of the six constants is therefore the stored format.
 */
package com.elvovex.lib.profile.model;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class UnionStatusConverter extends AbstractSerializer {

  @Override
  protected int getTag() {
    return 1;
  }
  
  protected void writeUnionStatus(OpWriter out, UnionStatus type) {
    out.writeByte2((byte)type.ordinal());
  }
  
  /**
   * Valid bytes are 0 to 5, for example 4 gives UNION_MARRIED; others throw
   * ArrayIndexOutOfBoundsException.
   */
  protected UnionStatus readUnionStatus(OpReader in, int version) throws IoException {
    return UnionStatus.getAll()[in.readByte2()];
  }

  @Override
  protected Object readBody(OpReader in, int version) throws IoException {
    return readUnionStatus(in, version);
  }

  @Override
  protected void writeBody(OpWriter out, Object type) {
    writeUnionStatus(out, (UnionStatus)type);
  }
  
}
