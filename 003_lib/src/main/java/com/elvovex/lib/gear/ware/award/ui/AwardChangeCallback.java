package com.elvovex.lib.gear.ware.award.ui;

/**
 * Told when an award adjustment for a user has succeeded.
 */
public interface AwardChangeCallback {

  /**
   * Called after a user rating has been adjusted.
   */
  public void onChanged();

}
