package com.elvovex.lib.gear.account;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.codec.stream.ValueReader;
import com.elvovex.lib.base.codec.stream.ValueWriter;
import com.elvovex.lib.ids.TimeUid;
import com.elvovex.lib.boot.error.IoException;

/**
 * Serializer for account references.
 */
final class AccountReferenceSerializer extends AbstractCodec {

  @Override
  protected int getBits() {
    return 1;
  }

  protected void writeValue(ValueWriter out, AccountReference value) throws IoException {
    // Only the uid is stored; a null uid comes back as a reference with a null uid.
    TimeUid.serializer.writeNullable(out, value.getUid());
  }

  protected AccountReference readValue(ValueReader in, int version) {
    return new AccountReference((TimeUid)TimeUid.serializer.readValue(in));
  }

  @Override
  protected Object readData(ValueReader in, int version) {
    return readValue(in, version);
  }

  @Override
  protected void writeData(ValueWriter out, Object data) throws IoException {
    writeValue(out, (AccountReference)data);
  }
}
