/*
 * Wraps two UserIds in a ComparablePair as its tree value.
 */
package com.elvovex.lib.gear.account;

import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.tree.Wrapper;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * A pair of two users.
 */
public final class UserPair extends Wrapper {

  /**
   * Shared instance that UserPairInfoSerializer uses to write and read the pair.
   */
  public static final AbstractSerializer serializer = new UserPairSerializer();
  
  public UserPair(UserId first, UserId second) {
    super(new ComparablePair(first, second));
  }

}
