package com.elvovex.lib.gear.account;

import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.tree.CompositeNode;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * An account owner is the person holding the account.
 */
public final class AccountOwner extends CompositeNode {

  /**
   * Shared serializer; writes only the Suid.
   */
  public final static AbstractSerializer serializer = new AccountOwnerSerializer();

  /**
   * Creates an owner with a null id.
   */
  public AccountOwner() {
    this(null);
  }
  
  public AccountOwner(Suid id) {
    super(id);
  }
  
}
