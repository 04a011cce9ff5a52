/*
 * Sends a row selection from the ranking table on to the selection panel's listener, which it
 * reaches through the load callback that created it.
 */
package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.gear.account.UserId;

class LoadHandler implements RankingHandler {

  final RankingLoadCallback loader;
  
  LoadHandler(RankingLoadCallback loader) {
    this.loader = loader;
  }

  @Override
  public void onResult(UserId result) {
    loader.panel.listener.onResult(result);
  }

}
