package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.gear.login.GearStopListener;

/**
 * Ends the join task's handler as soon as the gear stops.
 */
class ItemSetStopListener implements GearStopListener {
  
  final JoinedCallback owner;
  
  ItemSetStopListener(JoinedCallback owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void onStop() {
    this.owner.joinTask.handler.quit();
  }

}
