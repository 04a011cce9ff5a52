package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.render.task.ThreadSafeCallback;
import com.elvovex.lib.gear.account.UserId;

/**
 * Implements automatic update of the ELO ranking screen. 
 */
class EloLoadTask extends ThreadSafeCallback {

  final EloRankings rankings;
  
  /**
   * Constructor.
   * @param rankings -- The enclosing instance.
   */
  EloLoadTask(EloRankings rankings) {
    this.rankings = rankings;
  }

  /**
   * Drops panel players absent from the loaded list, then loads data only for players the panel
   * did not accept as already present.
   */
  public void applyUsers(KeyList loaded) {
    // outgoing users
    boolean change = false;
    for (int i = 0; i < rankings.getPanel().getPlayerCount(); i++) {
      UserId user = rankings.getPanel().getPlayer(i);
      if (!loaded.contains(user)) {
        rankings.getPanel().removePlayer(user);
        rankings.ranks.remove(user);
        rankings.players.remove(user);
        rankings.styles.remove(user);
        rankings.teams.remove(user);
        change = true;
      }
    }

    // incoming/other users
    KeyList missing = null;
    for (int i = 0; i < loaded.size(); i++) {
      UserId user = (UserId) loaded.get(i);
      // A false result marks a user whose data must still be loaded.
      if (!rankings.getPanel().addPlayer(user)) {
        if (missing == null) {
          missing = new KeyList(loaded.size());
        }
        missing.add(user);
      }
    }

    // initiate loading of extra users only if necessary
    if (missing != null) {
      // Loading runs asynchronously and its task calls refresh, which also restarts the timer.
      EloRankings.access$600(rankings, missing);
    } else {
      if (change) {
        rankings.refresh();
      } else {
        // if no change ensure that table is showing, and restart the timer through refresh
        rankings.getPanel().showPlayerList();
        rankings.refresh();
      }
    }
  }

  @Override
  public void onFail(Exception e) {
    Log.error(e, "Error loading users for ELO table.");

    // continue auto refresh
    rankings.nextRefresh = BootController.systemInfo.getTime() + (120 * 1000);
  }

  @Override
  public void onSucceed(Object value) {
    applyUsers((KeyList) value);
  }
}
