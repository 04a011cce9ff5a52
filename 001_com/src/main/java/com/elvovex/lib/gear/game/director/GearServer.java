/*
 * Keyed interface exposing a GameClock state, lookup of GearHandle groups by index or by UserId,
 * and registration of CalendarTime listeners.
 */
package com.elvovex.lib.gear.game.director;

import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.clock.model.GameClock;

public interface GearServer extends Keyed {
  
  GameClock getState();
  
  int count();
  GearHandle getGroup(int index);
  GearHandle findGroup(UserId config);

  void addListener(CalendarTime listener);
  
}
