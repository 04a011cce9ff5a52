package com.elvovex.lib.gear.account;

import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.tree.Wrapper;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * A link of a user to a user, kept as a pair of the first and the second user.
 */
public final class UserLink extends Wrapper {

  /**
   * The wrapped ComparablePair keeps direction: (a, b) and (b, a) are distinct links.
   */
  public static final AbstractSerializer serializer = new UserLinkSerializer();
  
  public UserLink(UserId first, UserId second) {
    super(new ComparablePair(first, second));
  }

}
