/*
 * Relays a row's accepted UserId to the RankingView's listener, which is read when each event
 * arrives.
 */
package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.gear.account.UserId;

class ViewForwarder implements RankAccountListener {

  final RankingView view;
  
  ViewForwarder(RankingView view) {
    this.view = view;
  }

  @Override
  public void accept(UserId config) {
    view.listener.onResult(config);
  }

}
