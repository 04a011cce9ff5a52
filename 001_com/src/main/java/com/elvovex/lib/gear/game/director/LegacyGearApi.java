/*
 * Deprecated interface returning a GearServer, plus Seat lookup by index or UserId and
 * CalendarTime listener registration.
 */
package com.elvovex.lib.gear.game.director;

import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.game.ai.Seat;

@Deprecated
public interface LegacyGearApi {

  GearServer getServer();

  int count();
  Seat getQuery(int index);
  Seat findQuery(UserId config);

  void addListener(CalendarTime listener);

}
