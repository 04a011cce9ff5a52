/*
 * Wraps an account's Suid as the value of a CompositeNode. The no-argument constructor leaves that
 * value null, and AccountReferenceSerializer writes and reads only this uid.
 */
package com.elvovex.lib.gear.account;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.tree.CompositeNode;

/**
 * Reference to an account by its uid.
 */
public final class AccountReference extends CompositeNode {

  public static final AbstractSerializer SERIALIZER = new AccountReferenceSerializer();

  public AccountReference() {
    this(null);
  }

  public AccountReference(Suid uid) {
    super(uid);
  }
}
