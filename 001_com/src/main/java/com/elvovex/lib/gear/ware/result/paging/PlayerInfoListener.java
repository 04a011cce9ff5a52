package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.gear.account.GearConfig;

/**
 * Receives the account of a player picked in the player info view.
 */
public interface PlayerInfoListener {

  void accept(GearConfig player);
  
}
