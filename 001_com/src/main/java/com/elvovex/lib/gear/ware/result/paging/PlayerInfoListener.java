/*
 * Receives the account of a player picked in the info view.
 */
package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.gear.account.UserId;

public interface PlayerInfoListener {

  void accept(UserId player);
  
}
