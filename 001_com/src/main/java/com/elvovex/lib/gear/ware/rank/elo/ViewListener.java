package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.gear.account.GearConfig;

/**
 * Receives the result chosen in a shown row.
 */
public interface ViewListener {
  
  public void onResult(GearConfig result);

}
