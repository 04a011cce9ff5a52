/*
 * Encodes a UserType as one byte holding its ordinal, and decodes it by indexing the enum's values
 * with that byte.
 */
package com.elvovex.lib.gear.account;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

/**
 * Serializer for the user type.
 */
final class UserTypeSerializer extends AbstractSerializer {

  @Override
  protected int getTag() {
    return 1;
  }

  protected void writeValue(OpWriter out, UserType value) {
    // Because the ordinal is stored, inserting or reordering UserType constants changes the
    // meaning of bytes already written; for example, PEER is 0 and CREW is 3.
    out.writeByte2((byte)value.ordinal());
  }

  protected UserType readValue(OpReader in, int version) throws IoException {
    return UserType.getValues()[in.readByte2()];
  }

  @Override
  protected Object readBody(OpReader in, int version) throws IoException {
    return readValue(in, version);
  }

  @Override
  protected void writeBody(OpWriter out, Object data) {
    writeValue(out, (UserType)data);
  }
}
