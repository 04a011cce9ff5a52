/*
 * Attaches a label and two CalendarTime values to a UserPair and is keyed by that pair.
 * getFirstUser and getSecondUser unpack the pair's ComparablePair, and UserPairInfoSerializer
 * fills the package-visible fields.
 */
package com.elvovex.lib.gear.account;

import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.clock.CalendarTime;

public final class UserPairInfo implements Keyed {

  final UserPair pair;

  public static final AbstractSerializer serializer = new UserPairInfoSerializer();
  
  public UserPairInfo(UserPair pair) {
    this.pair = pair;
  }

  public UserPair getPair() {
    return pair;
  }

  public UserId getFirstUser() {
    // The casts assume the pair's value is a ComparablePair of UserIds, which is how the UserPair
    // constructor builds it.
    return (UserId)((ComparablePair)pair.getValue()).getFirst();
  }

  public UserId getSecondUser() {
    return (UserId)((ComparablePair)pair.getValue()).getSecond();
  }

  // our data
  
  String label;
  CalendarTime first;
  CalendarTime second;
  
  public CalendarTime getSecond() {
    return second;
  }

  @Override
  public Key getKey() {
    return getPair();
  }
  
}
