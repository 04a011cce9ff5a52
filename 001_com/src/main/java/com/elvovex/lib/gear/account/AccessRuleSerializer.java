package com.elvovex.lib.gear.account;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.codec.stream.ValueReader;
import com.elvovex.lib.base.codec.stream.ValueWriter;
import com.elvovex.lib.base.info.time.Location;
import com.elvovex.lib.boot.error.IoException;

/**
 * Serializer for access rules.
 */
final class AccessRuleSerializer extends AbstractCodec {

  @Override
  protected int getBits() {
    return 1;
  }

  protected void writeValue(ValueWriter out, AccessRule value) throws IoException {
    // The field order must match readValue one for one.
    AccountReference.SERIALIZER.writeNullable(out, value.target);
    out.writeBoolean(value.enabled);
    // Host, pattern and comment can be null and are written with the plain string writer.
    out.writeString(value.host);
    out.writeString(value.pattern);
    out.writeString(value.comment);
    Location.serializer.writeNullable(out, value.startDate);
    Location.serializer.writeNullable(out, value.endDate);
    Location.serializer.writeNullable(out, value.lastUsed);
  }

  protected AccessRule readValue(ValueReader in, int version) {
    AccessRule value = new AccessRule((AccountReference)AccountReference.SERIALIZER.readValue(in));
    value.enabled = in.readBoolean();
    value.host = in.readString();
    value.pattern = in.readString();
    value.comment = in.readString();
    value.startDate = (Location)Location.serializer.readValue(in);
    value.endDate = (Location)Location.serializer.readValue(in);
    value.lastUsed = (Location)Location.serializer.readValue(in);
    return value;
  }

  @Override
  protected Object readData(ValueReader in, int version) {
    return readValue(in, version);
  }

  @Override
  protected void writeData(ValueWriter out, Object data) throws IoException {
    writeValue(out, (AccessRule)data);
  }
}
