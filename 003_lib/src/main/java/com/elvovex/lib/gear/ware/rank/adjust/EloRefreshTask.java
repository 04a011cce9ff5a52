/*
 * Runs once the loader started by EloRankings.loadUsers has finished its rank, player and team
 * fetches. It merges the results into the shared maps of EloRankings and calls refresh, which
 * redraws the rows and schedules the next load. On failure it logs the error and moves nextRefresh
 * forward instead. Without that, auto refresh would stop, because update had parked nextRefresh at
 * Long.MAX_VALUE.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.keys.Permissions;
import com.elvovex.lib.gear.ware.rank.RankData;
import com.elvovex.lib.gear.ware.rank.RankStanding;
import com.elvovex.lib.loader.SettableHolder;

/**
 * A loading task that updates details of given users.
 */
class EloRefreshTask extends ThreadSafeVoidCallback {

  final KeyList keys;
  final SettableHolder rankHolder;
  final SettableHolder playerHolder;
  final SettableHolder teamHolder;
  
  final EloRankings rankings;
  
  /**
   * Constructor.
   * @param rankings -- The enclosing instance.
   * @param keys -- The keys to load.
   * @param rankHolder -- Rank data.
   * @param playerHolder -- Player data.
   * @param teamHolder -- Team data.
   */
  EloRefreshTask(EloRankings rankings, KeyList keys, SettableHolder rankHolder, SettableHolder playerHolder, SettableHolder teamHolder) {
    this.rankings = rankings;
    this.keys = keys;
    this.rankHolder = rankHolder;
    this.playerHolder  = playerHolder;
    this.teamHolder = teamHolder;
  }
  
  @Override
  public void onSucceed() {
    for (int i = 0; i < keys.size(); i++) {

      // lookup rank
      UserId user = (UserId) keys.get(i);
      RankStanding status = null;
      // Linear scan of every rank entry for each key; null entries are skipped and, with no break,
      // the last matching entry wins.
      for (int j = 0; j < ((KeyedList) rankHolder.value).size(); j++) {
        RankData rank = (RankData) ((KeyedList) rankHolder.value).get(j);
        if (rank != null) {
          if (user.equals(rank.getPlayer())) {
            status = rank.getSettings();
          }
        }
      }
      // Every requested key gets a ranks entry, so a user without stored data still appears with a
      // fresh standing.
      if (status == null) {
        // Load as new (no ELO found):
        status = RankStanding.create();
      }
      rankings.ranks.put(user, status);
    }

    // The player pairs and the team list are read by the same index, so both results must be
    // aligned; a null team leaves the teams map as it was for that user.
    for (int i = 0; i < ((Pair[]) playerHolder.value).length; i++) {
      UserId user = ((Account) ((Pair[]) playerHolder.value)[i].getFirst()).getUser();
      rankings.players.put(user, (Account) ((Pair[]) playerHolder.value)[i].getFirst());
      rankings.styles.put(user, (Permissions) ((Pair[]) playerHolder.value)[i].getSecond());
      if (((KeyedList) teamHolder.value).get(i) != null) {
        rankings.teams.put(user, (Account) (((KeyedList) teamHolder.value).get(i)));
      }
    }

    rankings.refresh();
  }

  @Override
  public void onFail(Exception e) {
    // The retry comes 120 * 1000 = 120000 ahead, four times the 30000 delay that refresh sets
    // after a success.
    Log.error(e, "Live ELO: Error loading rankings & other relevant data.");

    // continue auto refresh
    rankings.nextRefresh = BootController.systemInfo.getTime() + (120 * 1000);
  }
}
