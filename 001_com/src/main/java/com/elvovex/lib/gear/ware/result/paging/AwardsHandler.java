package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.gear.account.UserId;

/**
 * Handler for award screen information.
 * 
 */
public interface AwardsHandler {
  
  /**
   * Called with the account of the player chosen on the awards screen.
   */
  public void accept(UserId player);

}
