/*
 * Handles the result of opening a matched game. On success it passes the room key and play from
 * the pool status pair, together with the game from the returned session handle, to the page's
 * matchmaker. On failure it logs the error, hides the waiting and preparing labels, shows a
 * translated error and schedules a GameRetryTask that rejoins a pool.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.identity.Play;
import com.elvovex.lib.gear.game.GameSessionHandle;
import com.elvovex.lib.gear.room.RoomKey;

/* package */ class GameDataCallback extends ThreadSafeCallback {

  /**
   * The first element is the room key and the second is the play, both taken from the pool status
   * that started the join.
   */
  private final Pair gameData;
  /* package */ final PoolStatusRefresher refresher;
  
  /* package */ GameDataCallback(PoolStatusRefresher refresher, Pair gameData) {
    this.refresher = refresher;
    this.gameData = gameData;
  }

  public void onGameData(GameSessionHandle gameHandle) {
    refresher.page.matchmaker.onMatched((RoomKey)this.gameData.getFirst(), (Play)this.gameData.getSecond(), gameHandle.getProfile().getGame());
  }

  @Override
  public void onFail(Exception e) {
    Log.error(e, "Error obtaining game data.");
    refresher.page.waitingLabel.setVisibility(Visibility.INVISIBLE_GONE);
    refresher.page.preparingLabel.setVisibility(Visibility.INVISIBLE_GONE);
    refresher.page.errorLabel.setText(Messages.translate("ErrorConnectingToTheGameETC[i18n]: Error connecting to the game."));
    refresher.page.errorLabel.setVisibility(Visibility.VISIBLE);

    // wait ten seconds before retrying
    BootController.systemInfo.schedule(new GameRetryTask(this, 10000L));
  }

  @Override
  public void onSucceed(Object result) {
    onGameData((GameSessionHandle)result);
  }
}
