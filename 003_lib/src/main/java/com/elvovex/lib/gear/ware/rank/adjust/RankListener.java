package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.gear.account.UserId;

/**
 * A rank listener is notified when an entry is added or removed from the rank list. 
 */
public interface RankListener {

  /**
   * Called when an entry is added to the list.
   * @param user -- The user that was added.
   */
  public void onAdd(UserId user);
  
  /**
   * Called when the user is removed from the list.
   * @param user -- The user that was removed.
   */
  public void onRemove(UserId user);
}
