package com.elvovex.lib.gear.account;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.codec.stream.ValueReader;
import com.elvovex.lib.base.codec.stream.ValueWriter;

/**
 * Serializer for the user type.
 */
final class UserTypeSerializer extends AbstractCodec {

  @Override
  protected int getBits() {
    return 1;
  }

  protected void writeValue(ValueWriter out, UserType value) {
    // One byte per value; the ordinal fits in a byte as long as there are fewer than 128
    // constants.
    out.writeByte((byte)value.ordinal());
  }

  protected UserType readValue(ValueReader in, int version) {
    // A byte out of range throws an array index exception, and a negative byte does too.
    return UserType.getAll()[in.readByte()];
  }

  @Override
  protected Object readData(ValueReader in, int version) {
    return readValue(in, version);
  }

  @Override
  protected void writeData(ValueWriter out, Object data) {
    writeValue(out, (UserType)data);
  }
}
