/*
 * Join step that PoolStatusRefresher hands to the Repeater once the pool reports a status. add
 * asks the session's game manager to open the game for the room key and play in the status pair,
 * and reports to the given callback.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.boot.render.task.BaseTaskScope;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.identity.Play;
import com.elvovex.lib.gear.room.RoomKey;

/* package */ class GameJoinTask extends BaseTaskScope {

  private final Pair gameData;
  private final PoolStatusRefresher refresher;
  
  /* package */ GameJoinTask(PoolStatusRefresher refresher, Pair gameData) {
    this.refresher = refresher;
    this.gameData = gameData;
  }

  @Override
  public void add(final Callback b) {
    refresher.page.session.getManager().getGames().openGame(b, (RoomKey)gameData.getFirst(), (Play)gameData.getSecond());
  }
}
