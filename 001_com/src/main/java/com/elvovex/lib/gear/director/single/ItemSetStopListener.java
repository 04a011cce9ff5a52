package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.gear.ware.award.ui.AwardSelectedListener;

/**
 * Ends the join task's handler as soon as the gear stops.
 */
class ItemSetStopListener implements AwardSelectedListener {
  
  final JoinedCallback owner;
  
  ItemSetStopListener(JoinedCallback owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void onSelect() {
    this.owner.joinTask.handler.quit();
  }

}
