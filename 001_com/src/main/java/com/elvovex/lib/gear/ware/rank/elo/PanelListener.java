package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.gear.account.UserId;

/**
 * Method to be implemented for handling the event result on the selection panel.
 */
public interface PanelListener {

  /**
   * Receives the result chosen in the selection panel.
   */
  public void onResult(UserId result);

}
