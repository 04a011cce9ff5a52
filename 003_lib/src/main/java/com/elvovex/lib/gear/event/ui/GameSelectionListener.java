/*
 * Receives the room and game when an item is selected; QuickGameView passes on the selections that
 * its model forwards.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.gear.identity.Play;
import com.elvovex.lib.gear.room.RoomKey;

/** A game selection listener. */
public interface GameSelectionListener {

  public void onSelect(RoomKey room, Play game);
  
}
