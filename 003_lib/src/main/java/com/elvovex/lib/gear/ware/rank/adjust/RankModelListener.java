package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.gear.account.UserId;

/**
 * A listener for the RankModel class. 
 */
class RankModelListener implements RankTableObserver {

  /**
   * Named table but holds the model; its listener field is read on every event, so a listener set
   * after construction still receives events.
   */
  final RankModel table;

  /**
   * Constructor
   * @param table -- The backing UI class.
   */
  RankModelListener(RankModel table) {
    this.table = table;
  }
  
  public void onAdd(UserId user) {
    // The model's listener is optional, so events are dropped while it is null.
    if (table.listener != null) {
      table.listener.onAdd(user);
    }
  }

  public void onRemove(UserId user) {
    if (table.listener != null) {
      table.listener.onRemove(user);
    }
  }
}
