package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.gear.account.UserId;

/**
 * Forwards row events to the listener of the table.
 */
class EloTableListener implements RankDetailCallback {

  /**
   * Forwards row events to the table's observer, which is read at call time rather than captured.
   */
  final EloTable table;

  /**
   * Constructor
   * @param table -- The backing UI class.
   */
  EloTableListener(EloTable table) {
    this.table = table;
  }
  
  public void onAdded(UserId user) {
    // forward call
    table.listener.onAdd(user);
  }

  public void onRemoved(UserId user) {
    // forward call
    table.listener.onRemove(user);
  }

}
