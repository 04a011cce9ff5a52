/*
 * Holds one award record for a user: the owning list, the user, the achievement, a long timestamp
 * and two calendar-time values. AwardEntrySerializer fills these fields through package access.
 */
package com.elvovex.lib.gear.ware.achievement;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.account.UserId;

public final class AwardEntry implements Keyed {

  public static final AbstractSerializer serializer = new AwardEntrySerializer();

  /**
   * The only field set by the constructor; it also serves as this entry's key.
   */
  final AwardList set;
  UserId user;
  AchievementId award;  
  long timestamp;
  
  CalendarTime name;
  CalendarTime description;

  public AwardEntry(AwardList set) {
    this.set = set;
  }
  
  public AwardList getSet() {
    return set;
  }

  public AchievementId getAward() {
    return award;
  }
  
  public long getTimestamp() {
    return timestamp;
  }
  
  public CalendarTime getDescription() {
    return description;
  }

  @Override
  public Key getKey() {
    return getSet();
  }

}
