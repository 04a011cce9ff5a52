/*
 * Reports how matchmaking ends: onMatched with the room, play and game, or onCancelled when the
 * page is left.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.gear.identity.Game;
import com.elvovex.lib.gear.identity.Play;
import com.elvovex.lib.gear.room.RoomKey;

public interface MatchmakerListener {

  void onMatched(RoomKey roomKey, Play playKey, Game game);
  
  void onCancelled();
}
