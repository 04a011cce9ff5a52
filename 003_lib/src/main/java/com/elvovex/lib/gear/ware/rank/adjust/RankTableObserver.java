package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.gear.account.UserId;

/**
 * An observer for the entries of a rank table.
 */
public interface RankTableObserver {

  /**
   * Called when a user is added.
   * @param user -- The user.
   */
  public void onAdd(UserId user);
  
  /**
   * Called when a user is removed.
   * @param user -- The user.
   */
  public void onRemove(UserId user);
}
