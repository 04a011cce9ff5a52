package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.gear.account.UserId;

/**
 * Method to be implemented for handling the event result on a ranking window.
 */
public interface DialogListener {

  /**
   * Receives the result chosen in a ranking dialog.
   */
  public void onResult(UserId result);

}
