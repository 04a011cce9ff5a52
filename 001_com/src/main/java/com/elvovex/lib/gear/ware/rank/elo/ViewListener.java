/*
 * Receives the UserId chosen in a RankingPresenter's rows.
 */
package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.gear.account.UserId;

public interface ViewListener {
  
  public void onResult(UserId result);

}
