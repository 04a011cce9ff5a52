/*
 * Pairs a UserLink with two CalendarTime fields, first and second, which UserLinkInfoSerializer
 * fills directly, and returns the link as its Key.
 */
package com.elvovex.lib.gear.account;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.clock.CalendarTime;

public final class UserLinkInfo implements Keyed {

  final UserLink pair;

  public static final AbstractSerializer serializer = new UserLinkInfoSerializer();
  
  public UserLinkInfo(UserLink pair) {
    this.pair = pair;
  }

  public UserLink getPair() {
    return pair;
  }

  // our data
  
  CalendarTime first;
  CalendarTime second;
  
  @Override
  public Key getKey() {
    // The key is the same UserLink object that is held in pair.
    return getPair();
  }
  
}
