package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.gear.settings.NotificationFallback;

/**
 * Tells the join task's session that it has joined, once the notification prompt is done.
 */
class ItemSetStopListener implements NotificationFallback {
  
  final JoinedCallback owner;
  
  ItemSetStopListener(JoinedCallback owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void run() {
    this.owner.joinTask.session.onJoined();
  }

}
