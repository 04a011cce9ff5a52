package com.elvovex.lib.profile.model;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class UnionStatusConverter extends AbstractSerializer {

  @Override
  protected int getVersion() {
    return 1;
  }
  
  protected void writeUnionStatus(OpWriter out, UnionStatus type) {
    out.writeByte((byte)type.ordinal());
  }
  
  protected UnionStatus readUnionStatus(OpReader in, int version) throws IoException {
    return UnionStatus.getAll()[in.readByte()];
  }

  @Override
  protected Object readData(OpReader in, int version) throws IoException {
    return readUnionStatus(in, version);
  }

  @Override
  protected void writeData(OpWriter out, Object type) {
    writeUnionStatus(out, (UnionStatus)type);
  }
  
}
