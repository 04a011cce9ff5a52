/*
 * Passes each presenter result on to the controller's handler. The handler is read when each event
 * arrives, so one set after construction still receives results, and while it is null the result
 * is dropped.
 */
package com.elvovex.lib.gear.ware.rank.elo;

import com.elvovex.lib.gear.account.UserId;

class ControllerForwarder implements ViewListener {

  final RankingController controller;
  
  ControllerForwarder(RankingController controller) {
    this.controller = controller;
  }

  @Override
  public void onResult(UserId config) {
    if (controller.handler != null) {
      controller.handler.onResult(config);
    }
  }

}
