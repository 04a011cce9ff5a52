package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.gear.ware.award.ui.AwardSelectedListener;
import com.elvovex.lib.gear.game.ui.JoinCallback;

/**
 * Ends the join task's handler as soon as the gear stops.
 */
class ItemSetStopListener implements AwardSelectedListener {
  
  final JoinCallback owner;
  
  ItemSetStopListener(JoinCallback owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void onSelect() {
    this.owner.joinTask.handler.quit();
  }

}
