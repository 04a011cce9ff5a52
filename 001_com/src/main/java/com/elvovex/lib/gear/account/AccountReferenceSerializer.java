/*
 * Stores an AccountReference as nothing but its Suid, written through the Suid serializer and read
 * back into a new reference. The version is not consulted.
 */
package com.elvovex.lib.gear.account;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.boot.exception.IoException;

/**
 * Serializer for account references.
 */
final class AccountReferenceSerializer extends AbstractSerializer {

  @Override
  protected int getTag() {
    return 1;
  }

  protected void writeValue(OpWriter out, AccountReference value) throws IoException {
    // The node value is cast to Suid, so a reference holding a value of another type fails here
    // with ClassCastException.
    Suid.serializer.write(out, (Suid)value.getValue());
  }

  protected AccountReference readValue(OpReader in, int version) throws IoException {
    return new AccountReference((Suid)Suid.serializer.read(in));
  }

  @Override
  protected Object readBody(OpReader in, int version) throws IoException {
    return readValue(in, version);
  }

  @Override
  protected void writeBody(OpWriter out, Object data) throws IoException {
    writeValue(out, (AccountReference)data);
  }
}
