package com.elvovex.lib.gear.game.director;

import com.elvovex.lib.base.event.listen.Listener;
import com.elvovex.lib.ids.Keyed;
import com.elvovex.lib.gear.account.GearConfig;
import com.elvovex.lib.gear.timecontrol.TurnState;

/**
 * Keyed server holding a turn state and an index-addressed list of handles.
 */
public interface GearServer extends Keyed {
  
  TurnState getState();
  
  int count();
  /**
   * Valid indices run from 0 to count() minus 1.
   */
  GearHandle getGroup(int index);
  GearHandle findGroup(GearConfig config);

  void addListener(Listener listener);
  
}
