package com.elvovex.lib.gear.account;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.ids.TimeUid;
import com.elvovex.lib.base.data.ids.ref.UidReference;

/**
 * Reference to an account by its uid.
 */
public final class AccountReference extends UidReference {

  public static final AbstractCodec SERIALIZER = new AccountReferenceSerializer();

  public AccountReference() {
    // Creates a reference with a null uid; the serializer writes that as nullable.
    this(null);
  }

  public AccountReference(TimeUid uid) {
    super(uid);
  }
}
