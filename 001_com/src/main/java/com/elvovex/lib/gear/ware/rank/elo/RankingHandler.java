/*
 * Callback that receives the UserId chosen in a RankingController's table.
 */
package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.gear.account.UserId;

public interface RankingHandler {
  
  public void onResult(UserId result);
  
}
