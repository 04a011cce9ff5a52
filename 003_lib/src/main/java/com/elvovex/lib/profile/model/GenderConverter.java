package com.elvovex.lib.profile.model;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class GenderConverter extends AbstractSerializer {

  @Override
  protected int getVersion() {
    return 1;
  }
  
  protected void writeGender(OpWriter out, Gender type) {
    out.writeByte((byte)type.ordinal());
  }
  
  protected Gender readGender(OpReader in, int version) throws IoException {
    return Gender.getAll()[in.readByte()];
  }

  @Override
  protected Object readData(OpReader in, int version) throws IoException {
    return readGender(in, version);
  }

  @Override
  protected void writeData(OpWriter out, Object type) {
    writeGender(out, (Gender)type);
  }
  
}
