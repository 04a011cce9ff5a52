/*
 * Notified by the quick game model with a room key and a game; ViewListener adapts it to
 * GameSelectionListener.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.gear.identity.Play;
import com.elvovex.lib.gear.room.RoomKey;

public interface GameUpdateListener {

  public void onUpdate(RoomKey room, Play game);
	
}
