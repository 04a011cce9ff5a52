/*
 * Event handler that turns each event from the game view into a change call on the document
 * listener; the gear argument is not used.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.gear.game.director.GearHandle;

class ChangeForwarder implements EventHandler {

  final DocumentChangeListener listener;
  final DocumentPanel owner;

  ChangeForwarder(DocumentPanel owner, DocumentChangeListener listener) {
    this.owner = owner;
    this.listener = listener;
  }

  @Override
  public void onEvent(GearHandle gear) {
    // notify listener...
    listener.onChanged();
  }

}
