/*
 * Adapts the model's update calls to the owning QuickGameView's selection listener. The listener
 * is read at each call, and nothing happens while it is null.
 */
package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.gear.room.RoomKey;
import com.elvovex.lib.gear.identity.Play;

class ViewListener implements GameUpdateListener {

  final QuickGameView view;
  
  ViewListener(QuickGameView view) {
    this.view = view;
  }

  @Override
  public void onUpdate(RoomKey room, Play game) {
    if (view.listener != null) {
      view.listener.onSelect(room, game);
    }
  }

}
